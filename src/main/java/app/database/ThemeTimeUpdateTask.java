package app.database;

import android.support.v4.media.b_2;

import sqlite.SupportStatement;

import java.util.concurrent.Callable;

import query.SharedQueryHelper;

import db.TransactionDatabase;

import kotlin.Unit;

/**
 * Writes last_active_time for one theme, keyed by its id.
 */
public final class ThemeTimeUpdateTask implements Callable {
    public final b_2 dao;
    public final long timeInMillis;
    public final int themeId;

    public ThemeTimeUpdateTask(b_2 dao, long timeInMillis, int themeId) {
        this.dao = dao;
        this.timeInMillis = timeInMillis;
        this.themeId = themeId;
    }

    @Override
    public final Object call() {
        b_2 dao = this.dao;
        SupportStatement statement = ((SharedQueryHelper) dao.h).acquire();
        // Time goes to parameter 1 and the id to parameter 2, in the UPDATE's order.
        statement.bindLong(1, this.timeInMillis);
        statement.bindLong(2, (long) this.themeId);
        try {
            ((TransactionDatabase) dao.b).beginTransaction();
            try {
                // An unknown id updates no rows and still returns Unit.
                statement.executeUpdate();
                ((TransactionDatabase) dao.b).setTransactionSuccessful();
            } finally {
                ((TransactionDatabase) dao.b).endTransaction();
            }
        } finally {
            ((SharedQueryHelper) dao.h).release(statement);
        }
        return Unit.INSTANCE;
    }
}
