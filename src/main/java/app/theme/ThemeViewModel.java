/*
 * View model for themes. It holds state flows for the theme list, a loading flag, the download
 * state and the activation state, and starts them as empty, false, DEFAULT and INIT. The
 * constructor needs ControlApplication.instance to be set; it opens the shared Room theme database
 * once per process, builds a FlexibleHolder from its DAO and the lazily created ContentApi, then
 * starts ItemControlCollector in the view model scope. That coroutine reaches the shared flows
 * through the getters.
 */
package app.theme;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.database.ThemeDao;
import app.media.ContentApi;
import app.media.NetworkModule;
import app.receiver.FlexibleHolder;
import kotlin.jvm.internal.Intrinsics;

import com.calrinia.galnovio.ControlApplication;
import com.calrinia.galnovio.database.ThemeDatabase;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ThemeViewModel extends ViewModel {
    public final FlexibleHolder themeLoader;
    public final MutableStateFlow themesFlow;
    public final MutableStateFlow loadingFlow;

    public final MutableStateFlow themeState;
    /**
     * A read-only view of themeState; writers go through getActivationState.
     */
    public final StateFlow status;

    public final MutableStateFlow downloadState;

    public ThemeViewModel() {
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        this.themesFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.loadingFlow = StateFlowKt.MutableStateFlow(false);
        this.downloadState = StateFlowKt.MutableStateFlow(DownloadState.DEFAULT);
        this.themeState = StateFlowKt.MutableStateFlow(ItemStatus.INIT);
        this.status = FlowKt.asStateFlow(this.themeState);
        Context appInstance = ControlApplication.instance;
        // If the application instance is unset, construction fails with
        // UninitializedPropertyAccessException.
        if (appInstance != null) {
            // Double-checked locking on the class: the outer test skips the lock once the database
            // exists, and the inner test stops two threads from both building it.
            if (ThemeDatabase.instance == null) {
                synchronized (ThemeDatabase.class) {
                    if (ThemeDatabase.instance == null) {
                        Context applicationContext = appInstance.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        Class<ThemeDatabase> cls = ThemeDatabase.class;
                        RoomDatabase.Builder roomBuilder = Room.databaseBuilder(applicationContext, cls, "theme_database");
                        // A schema version change in either direction drops and rebuilds the
                        // tables, so stored themes are lost rather than migrated.
                        roomBuilder.fallbackToDestructiveMigration();
                        roomBuilder.fallbackToDestructiveMigrationOnDowngrade();
                        ThemeDatabase.instance = (ThemeDatabase) roomBuilder.build();
                    }
                }
            }
            ThemeDatabase themeDatabase = ThemeDatabase.instance;
            // Cannot be null here, since the block above sets it whenever it was missing.
            Intrinsics.checkNotNull(themeDatabase);
            ThemeDao themeDao = themeDatabase.themeDao();
            // The same lazily created ContentApi instance is used by WallpaperViewModel.
            Object value = NetworkModule.apiLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            this.themeLoader = new FlexibleHolder(themeDao, (ContentApi) value);
            // Launched last, after themeLoader is assigned, so the coroutine never sees an unset
            // repository. It is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemControlCollector(this, null));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appInstance");
            // Never reached, because the call above always throws.
            throw null;
        }
    }

    // The names the theme coroutines use.
    public final FlexibleHolder getRepository() {
        return this.themeLoader;
    }

    /**
     * Exposes the raw theme list flow with its element type, so collectors can write to it.
     */
    public final MutableStateFlow<java.util.List<com.calrinia.galnovio.database.entities.ThemeEntity>> getThemes() {
        return this.themesFlow;
    }

    public final MutableStateFlow<Boolean> getIsLoading() {
        return this.loadingFlow;
    }

    public final MutableStateFlow<ItemStatus> getActivationState() {
        return this.themeState;
    }
}
