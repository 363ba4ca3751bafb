/*
 * Keeps three untyped slots and a kind. The theme methods read primary as the ThemeDao and
 * secondary as the ContentApi, so they need an instance built with the two-argument constructor.
 */
package app.receiver;

import app.database.ThemeDao;
import app.media.ContentApi;

import com.calrinia.galnovio.database.entities.ThemeEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * One view binding class for several small layouts: primary is the root, secondary and tertiary
 * the two child views the layout's holder needs; kind tells the layouts apart. Built with a
 * ThemeDao and the ContentApi it is the theme repository instead: the stored themes, refreshed
 * from the content API.
 */
public final class FlexibleHolder {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    public FlexibleHolder(Object primary, Object secondary, Object tertiary, int kind, int unused) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }

    public FlexibleHolder(ThemeDao dao, ContentApi api) {
        // Stores the DAO in primary and the API in secondary, with a null tertiary and kind 0.
        this(dao, api, null, 0, 0);
    }

    public ThemeDao getDao() {
        return (ThemeDao) this.primary;
    }

    /** The stored themes; emits again after every change to theme_table. */
    public Flow<List<ThemeEntity>> getThemesFlow() {
        return getDao().getAllThemes();
    }

    public Object refresh(Continuation<? super Unit> continuation) {
        // Returns to Java whatever the suspend function returns: Unit when it is done, or the
        // suspension marker while the coroutine waits.
        return ThemeRepositoryKt.refreshThemes(getDao(), (ContentApi) this.secondary, continuation);
    }
}
