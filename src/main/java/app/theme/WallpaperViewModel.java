/*
 * View model for wallpapers. It wraps the lazily created ContentApi in a ContentRepository and
 * exposes a wallpaper list, starting empty, and a view state, starting as LoadingState. Both are
 * held as mutable flows with read-only views. A firstLoad flag starts true. The constructor ends
 * by launching WallpaperLoader in the view model scope, and that coroutine updates the flows
 * through the getters.
 */
package app.theme;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

import app.media.ContentRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.media.ContentApi;
import app.media.NetworkModule;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class WallpaperViewModel extends ViewModel {
    public final ContentApi repository;
    public final MutableStateFlow itemsFlow;
    public final StateFlow itemsState;
    public final MutableStateFlow loadingFlow;
    public final StateFlow loadingState;
    public final ContentRepository controlUseCase;
    public boolean firstLoad;

    public WallpaperViewModel() {
        Object defaultParam = NetworkModule.apiLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(defaultParam, "getValue(...)");
        this.repository = (ContentApi) defaultParam;
        // The use case shares the same ContentApi instance as the repository field.
        this.controlUseCase = new ContentRepository(this.repository);
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        this.itemsFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.itemsState = FlowKt.asStateFlow(this.itemsFlow);
        LoadingState initialState = LoadingState.INSTANCE;
        this.loadingFlow = StateFlowKt.MutableStateFlow(initialState);
        // loadingState and the flow from getUiState are the same data; only the getter allows
        // writes.
        this.loadingState = FlowKt.asStateFlow(this.loadingFlow);
        // Starts true; setFirstLoad is the only writer shown.
        this.firstLoad = true;
        // Launched after every field is set, so WallpaperLoader never reads an unset flow; it is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WallpaperLoader(this, null));
    }

    // The names WallpaperLoader reads: uiState is the loading state, wallpapers the category list.
    public final MutableStateFlow<ViewState> getUiState() {
        return this.loadingFlow;
    }

    public final MutableStateFlow<java.util.List<com.calrinia.galnovio.model.WallpaperModel>> getWallpapers() {
        return this.itemsFlow;
    }

    public final boolean isFirstLoad() {
        return this.firstLoad;
    }

    public final void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }
}
