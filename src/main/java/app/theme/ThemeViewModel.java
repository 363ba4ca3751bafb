package app.theme;

import flow.ThemeViewModelFlow;
import flow.WallpaperViewModelFlow;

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
    public final ThemeViewModelFlow themesFlow;
    public final ThemeViewModelFlow loadingFlow;

    public final ThemeViewModelFlow statusFlow;
    public final WallpaperViewModelFlow status;

    public final ThemeViewModelFlow downloadStateFlow;

    /**
     * Every flow is created before the collector is launched, because the collector receives this
     * instance.
     */
    public ThemeViewModel() {
        collections.EmptyList emptyList = collections.EmptyList.INSTANCE;
        this.themesFlow = new ThemeViewModelFlow(emptyList);
        this.loadingFlow = new ThemeViewModelFlow(false);
        this.downloadStateFlow = new ThemeViewModelFlow(DownloadState.DEFAULT);
        this.statusFlow = new ThemeViewModelFlow(ItemStatus.INIT);
        this.status = new WallpaperViewModelFlow(this.statusFlow);
        Context appInstance = ControlApplication.instance;
        // ControlApplication.instance must be set before this view model is built; otherwise the
        // constructor throws.
        if (appInstance != null) {
            // Double-checked locking creates the database only once, even if several view models
            // are built at the same time.
            if (ThemeDatabase.instance == null) {
                synchronized (ThemeDatabase.class) {
                    if (ThemeDatabase.instance == null) {
                        Context applicationContext = appInstance.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        Class<ThemeDatabase> cls = ThemeDatabase.class;
                        room.RoomBuilder roomBuilder = room.Room.databaseBuilder(applicationContext, cls, "theme_database");
                        // A schema upgrade without a migration is not fatal. A downgrade wipes the
                        // stored theme data instead of failing.
                        roomBuilder.requireMigration = false;
                        roomBuilder.allowDestructiveMigrationOnDowngrade = true;
                        ThemeDatabase.instance = (ThemeDatabase) roomBuilder.build();
                    }
                }
            }
            ThemeDatabase themeDatabase = ThemeDatabase.instance;
            Intrinsics.checkNotNull(themeDatabase);
            ThemeDao themeDao = themeDatabase.themeDao();
            Object value = NetworkModule.retrofitLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            this.themeLoader = new FlexibleHolder(themeDao, (ContentApi) value);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemControlCollector(this, null));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appInstance");
            throw null;
        }
    }
}
