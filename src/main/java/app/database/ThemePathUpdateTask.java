/*
 * Sets or clears a theme's stored path. call binds the path to position 1 and the theme id to
 * position 2 of a shared DAO statement, runs the update in a transaction, and releases the
 * statement in a finally.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class ThemePathUpdateTask implements Callable {
    public final ThemeDao_Impl dao;
    public final String themePath;
    public final int themeId;

    public ThemePathUpdateTask(ThemeDao_Impl dao, String themePath, int themeId) {
        this.dao = dao;
        this.themePath = themePath;
        this.themeId = themeId;
    }

    @Override
    public final Object call() {
        ThemeDao_Impl dao = this.dao;
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.f).acquire();
        String themePath = this.themePath;
        // A null path is bound with bindNull, so the row's path becomes SQL NULL rather than a
        // string.
        if (themePath == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, themePath);
        }
        statement.bindLong(2, (long) this.themeId);
        try {
            ((RoomDatabase) dao.b).beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // change back.
                statement.executeUpdateDelete();
                ((RoomDatabase) dao.b).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.b).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) dao.f).release(statement);
        }
        return Unit.INSTANCE;
    }
}
