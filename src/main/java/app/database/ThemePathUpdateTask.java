package app.database;

import android.support.v4.media.b_2;

import sqlite.SupportStatement;

import java.util.concurrent.Callable;

import query.SharedQueryHelper;

import db.TransactionDatabase;

import kotlin.Unit;

/**
 * Writes theme_path for one theme; a null path clears the column.
 */
public final class ThemePathUpdateTask implements Callable {
    public final b_2 dao;
    public final String themePath;
    public final int themeId;

    public ThemePathUpdateTask(b_2 dao, String themePath, int themeId) {
        this.dao = dao;
        this.themePath = themePath;
        this.themeId = themeId;
    }

    @Override
    public final Object call() {
        b_2 dao = this.dao;
        SupportStatement statement = ((SharedQueryHelper) dao.f).acquire();
        String themePath = this.themePath;
        // A null path is bound as SQL NULL rather than passed to bindString.
        if (themePath == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, themePath);
        }
        // The id goes to parameter 2, matching the WHERE clause of the path UPDATE.
        statement.bindLong(2, (long) this.themeId);
        try {
            ((TransactionDatabase) dao.b).beginTransaction();
            try {
                // A failure here skips setTransactionSuccessful, so endTransaction rolls the
                // update back.
                statement.executeUpdate();
                ((TransactionDatabase) dao.b).setTransactionSuccessful();
            } finally {
                ((TransactionDatabase) dao.b).endTransaction();
            }
        } finally {
            ((SharedQueryHelper) dao.f).release(statement);
        }
        return Unit.INSTANCE;
    }
}
