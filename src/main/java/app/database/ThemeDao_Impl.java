/*
 * Implements the theme DAO over one RoomDatabase. The constructor builds the insert adapter and
 * six reusable statements, and each method wraps its work in a task passed to CoroutinesRoom.
 * Reads come back as a Flow that runs its query again whenever theme_table changes. Writes are
 * suspend calls run through CoroutinesRoom.execute. Shared statements are acquired and released
 * inside each call, so no caller holds one between calls.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrinia.galnovio.database.entities.ThemeEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * ThemeDao on theme_table. b is the database, c the insert adapter, d to i the ThemeQuery
 * statements of kinds 0 to 5.
 */
public final class ThemeDao_Impl implements ThemeDao {
    public final RoomDatabase b;
    public final ThemeInsertAdapter c;
    public final ThemeQuery d;
    public final ThemeQuery e;
    public final ThemeQuery f;
    public final ThemeQuery g;
    public final ThemeQuery h;
    public final ThemeQuery i;

    /**
     * Every helper is bound to the database passed in here. The number given to each ThemeQuery
     * selects which of the six statements it is.
     */
    public ThemeDao_Impl(RoomDatabase database) {
        this.b = database;
        this.c = new ThemeInsertAdapter(database);
        this.d = new ThemeQuery(database, 0);
        this.e = new ThemeQuery(database, 1);
        this.f = new ThemeQuery(database, 2);
        this.g = new ThemeQuery(database, 3);
        this.h = new ThemeQuery(database, 4);
        this.i = new ThemeQuery(database, 5);
    }

    @Override
    public Flow<List<ThemeEntity>> getAllThemes() {
        // The query has no placeholders, hence a bind-argument count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM theme_table", 0);
        // Naming theme_table as the observed table makes the Flow emit again after any write to
        // it. The false flag means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.b, false, new String[]{"theme_table"}, new ThemeDaoTask(0, this, query));
    }

    @Override
    public Object insertThemes(List<ThemeEntity> themes, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.b, true, new ThemeDaoTask(1, this, themes), continuation);
    }

    @Override
    public Object deleteTheme(int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.b, true, new ThemeFlagUpdateTask(this, id), continuation);
    }

    @Override
    public Object renameTheme(int id, String path, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.b, true, new ThemePathUpdateTask(this, path, id), continuation);
    }

    @Override
    public Object updateTime(long time, int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.b, true, new ThemeTimeUpdateTask(this, time, id), continuation);
    }

    @Override
    public Object activateTheme(int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.b, true, () -> {
            SupportSQLiteStatement statement = this.g.acquire();
            statement.bindLong(1, id);
            try {
                // The update runs in its own transaction. setTransactionSuccessful must come
                // before endTransaction, or endTransaction rolls the change back.
                this.b.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    this.b.setTransactionSuccessful();
                } finally {
                    this.b.endTransaction();
                }
            } finally {
                // This sits in the outer finally so the shared statement g goes back for reuse
                // even when the update or the transaction throws.
                this.g.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
