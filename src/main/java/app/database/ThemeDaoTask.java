/*
 * Runs one of two database jobs for ThemeDao_Impl as a Callable, chosen by kind. target is the DAO
 * implementation; its field b is cast to the RoomDatabase and c to the insert adapter. argument is
 * the RoomSQLiteQuery for kind 0 and the entity list otherwise. call dispatches on kind, and
 * finalize hands the query back.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrinia.galnovio.database.entities.ThemeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// The theme kinds of DatabaseTask, moved out of that merged class: 0 reads every theme row, 1
// inserts theme entities.
public final class ThemeDaoTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ThemeDaoTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds one ThemeEntity per row, in cursor order. All seventeen column indices are looked up
     * once before the loop; a missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException before any row is read.
     */
    public final ArrayList queryRows() {
        Cursor dcValues;
        // The cursor is closed in the finally below, also when mapping a row throws.
        dcValues = DBUtil.query((RoomDatabase) ((ThemeDao_Impl) this.target).b, (RoomSQLiteQuery) this.argument, false, null);
        try {
            int dcIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "theme_id");
            int themeName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "theme_name");
            int categoryIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "category_id");
            int themeUrlColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "theme_url");
            int colorColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "color");
            int colorIconColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "color_icon");
            int priceColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "price");
            int weightColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "weight");
            int isNewColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "is_new");
            int isRewardColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "is_reward");
            int versionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "version");
            int isDownloadColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "is_download");
            int updatedAtColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "updated_at");
            int themePathColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "theme_path");
            int activeColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "active");
            int lastActiveTimeColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "last_active_time");
            int wallpaperUrlColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues, "wallpaper_url");
            // Sized by row count, so an empty result yields an empty list, never null.
            ArrayList arrayList = new ArrayList(dcValues.getCount());
            while (dcValues.moveToNext()) {
                // Nullable text columns and last_active_time map SQL NULL to null; numeric
                // columns read NULL as 0, and flags are true only when nonzero.
                arrayList.add(new ThemeEntity(dcValues.getInt(dcIndex), dcValues.isNull(themeName) ? null : dcValues.getString(themeName), dcValues.isNull(categoryIdColumnIndex) ? null : dcValues.getString(categoryIdColumnIndex), dcValues.isNull(themeUrlColumnIndex) ? null : dcValues.getString(themeUrlColumnIndex), dcValues.isNull(colorColumnIndex) ? null : dcValues.getString(colorColumnIndex), dcValues.isNull(colorIconColumnIndex) ? null : dcValues.getString(colorIconColumnIndex), dcValues.getFloat(priceColumnIndex), dcValues.getInt(weightColumnIndex), dcValues.getInt(isNewColumnIndex) != 0, dcValues.getInt(isRewardColumnIndex) != 0, dcValues.getInt(versionColumnIndex), dcValues.getInt(isDownloadColumnIndex) != 0, dcValues.getLong(updatedAtColumnIndex), dcValues.isNull(themePathColumnIndex) ? null : dcValues.getString(themePathColumnIndex), dcValues.getInt(activeColumnIndex) != 0, dcValues.isNull(lastActiveTimeColumnIndex) ? null : dcValues.getLong(lastActiveTimeColumnIndex), dcValues.isNull(wallpaperUrlColumnIndex) ? null : dcValues.getString(wallpaperUrlColumnIndex)));
            }
            // The list is complete before the finally closes the cursor.
            return arrayList;
        } finally {
            dcValues.close();
        }
    }

    @Override
    public final Object call() {
        // Only 0 selects the query. Every other kind, not just 1, takes the insert branch.
        switch (this.kind) {
            case 0:
                return this.queryRows();
            // Inserts every entity inside one transaction, so a failing insert leaves none of them
            // committed.
            default:
                {
                    ThemeDao_Impl dao = (ThemeDao_Impl) this.target;
                    ((RoomDatabase) dao.b).beginTransaction();
                    try {
                        // One statement is acquired and reused for every entity.
                        ThemeInsertAdapter adapter = (ThemeInsertAdapter) dao.c;
                        Iterable entities = (List) this.argument;
                        // A null list fails here, inside the transaction, which is then ended
                        // without success.
                        Intrinsics.checkNotNull(entities, "entities");
                        SupportSQLiteStatement statement = adapter.acquire();
                        try {
                            // An empty list runs no insert but still commits an empty transaction.
                            for (Object entity : entities) {
                                adapter.bind(statement, entity);
                                // The row id executeInsert returns is not kept.
                                statement.executeInsert();
                            }
                        } finally {
                            // The statement is released before the transaction is marked
                            // successful or ended.
                            adapter.release(statement);
                        }
                        ((RoomDatabase) dao.b).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) dao.b).endTransaction();
                    }
                    // Returns Unit, not the inserted ids or a count.
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // For kind 0 the query is handed back to Room when the task is finalized; other kinds only
        // run Object's finalize.
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
        }
    }
}
