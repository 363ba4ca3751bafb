package app.database;

import android.support.v4.media.b_2;

import sqlite.SupportStatement;

import java.util.concurrent.Callable;

import query.SharedQueryHelper;

import db.TransactionDatabase;

import kotlin.Unit;

/**
 * Sets is_download for one theme; this constructor always writes true, stored as 1.
 */
public final class ThemeFlagUpdateTask implements Callable {
    public final b_2 dao;
    public final boolean isDownload;
    public final int themeId;

    public ThemeFlagUpdateTask(b_2 dao, int themeId) {
        this.dao = dao;
        this.isDownload = true;
        this.themeId = themeId;
    }

    @Override
    public final Object call() {
        b_2 dao = this.dao;
        // The shared statement must be released in the outer finally, even when the transaction
        // fails.
        SupportStatement statement = ((SharedQueryHelper) dao.e).acquire();
        // Parameter order matches the UPDATE: the flag first, the theme id second.
        statement.bindLong(1, this.isDownload ? 1 : 0);
        statement.bindLong(2, (long) this.themeId);
        try {
            ((TransactionDatabase) dao.b).beginTransaction();
            try {
                // Zero matching rows is not an error; the update simply changes nothing.
                statement.executeUpdate();
                ((TransactionDatabase) dao.b).setTransactionSuccessful();
            } finally {
                ((TransactionDatabase) dao.b).endTransaction();
            }
        } finally {
            ((SharedQueryHelper) dao.e).release(statement);
        }
        return Unit.INSTANCE;
    }
}
