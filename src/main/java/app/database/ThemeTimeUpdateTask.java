/*
 * Stores a theme's last active time. call binds the time in milliseconds to position 1 and the
 * theme id to position 2 of a shared DAO statement, runs it inside a transaction and returns Unit.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import kotlin.Unit;

public final class ThemeTimeUpdateTask implements Callable {
    public final ThemeDao_Impl dao;
    public final long timeInMillis;
    public final int themeId;

    public ThemeTimeUpdateTask(ThemeDao_Impl dao, long timeInMillis, int themeId) {
        this.dao = dao;
        this.timeInMillis = timeInMillis;
        this.themeId = themeId;
    }

    @Override
    public final Object call() {
        ThemeDao_Impl dao = this.dao;
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.h).acquire();
        statement.bindLong(1, this.timeInMillis);
        statement.bindLong(2, (long) this.themeId);
        // The outer finally gives the statement back to the DAO even if the update fails. The
        // inner one always ends the transaction, which rolls back unless it was marked successful.
        try {
            ((RoomDatabase) dao.b).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) dao.b).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.b).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) dao.h).release(statement);
        }
        return Unit.INSTANCE;
    }
}
