/*
 * Marks a theme row as downloaded. call binds the flag and theme id into a statement shared
 * through the DAO, runs it in a transaction, and then returns the statement to the DAO.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class ThemeFlagUpdateTask implements Callable {
    public final ThemeDao_Impl dao;
    /**
     * Always true, since the only constructor sets it, so position 1 is always bound to 1.
     */
    public final boolean isDownload;
    public final int themeId;

    public ThemeFlagUpdateTask(ThemeDao_Impl dao, int themeId) {
        this.dao = dao;
        this.isDownload = true;
        this.themeId = themeId;
    }

    @Override
    public final Object call() {
        ThemeDao_Impl dao = this.dao;
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.e).acquire();
        statement.bindLong(1, this.isDownload ? 1 : 0);
        statement.bindLong(2, (long) this.themeId);
        // The outer finally releases the statement even when the update or the transaction throws,
        // so the shared statement can be acquired again.
        try {
            ((RoomDatabase) dao.b).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) dao.b).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.b).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) dao.e).release(statement);
        }
        return Unit.INSTANCE;
    }
}
