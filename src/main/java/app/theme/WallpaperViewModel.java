package app.theme;

import flow.ThemeViewModelFlow;
import flow.WallpaperViewModelFlow;

import ads.bridge.AdListenerBridge;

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
    public final ThemeViewModelFlow itemsFlow;
    public final WallpaperViewModelFlow itemsState;
    public final ThemeViewModelFlow loadingFlow;
    public final WallpaperViewModelFlow loadingState;
    public final AdListenerBridge controlUseCase;
    public boolean firstLoad;

    /**
     * The loader is launched last, after every field is set, because it is handed this instance.
     * The items flow starts as an empty list and the loading flow starts in the Loading state.
     */
    public WallpaperViewModel() {
        Object defaultParam = NetworkModule.retrofitLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(defaultParam, "getValue(...)");
        this.repository = (ContentApi) defaultParam;
        this.controlUseCase = new AdListenerBridge(this.repository);
        collections.EmptyList emptyList = collections.EmptyList.INSTANCE;
        // itemsState wraps itemsFlow, so updates to itemsFlow reach anyone collecting itemsState.
        this.itemsFlow = new ThemeViewModelFlow(emptyList);
        this.itemsState = new WallpaperViewModelFlow(this.itemsFlow);
        LoadingState initialState = LoadingState.INSTANCE;
        this.loadingFlow = new ThemeViewModelFlow(initialState);
        this.loadingState = new WallpaperViewModelFlow(this.loadingFlow);
        this.firstLoad = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WallpaperLoader(this, null));
    }
}
