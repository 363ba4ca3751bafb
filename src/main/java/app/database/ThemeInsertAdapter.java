/*
 * Turns each ThemeEntity into one INSERT OR REPLACE row. createQuery supplies the SQL, and bind
 * fills its seventeen placeholders for each entity. A row that conflicts with one already stored
 * is overwritten whole rather than rejected.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calrinia.galnovio.database.entities.ThemeEntity;

/**
 * Inserts (or replaces) one theme row per entity, binding its seventeen columns in table order.
 */
public final class ThemeInsertAdapter extends EntityInsertionAdapter {

    public ThemeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `theme_table` (`theme_id`,`theme_name`,`category_id`,`theme_url`,`color`,`color_icon`,`price`,`weight`,`is_new`,`is_reward`,`version`,`is_download`,`updated_at`,`theme_path`,`active`,`last_active_time`,`wallpaper_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder indexes start at 1 and must follow the column list in createQuery. Booleans are
     * stored as 1 or 0, so isNew true binds 1 into is_new.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        ThemeEntity entity = (ThemeEntity) value;
        statement.bindLong(1, entity.themeId);
        bindText(statement, 2, entity.themeName);
        bindText(statement, 3, entity.categoryId);
        bindText(statement, 4, entity.themeUrl);
        bindText(statement, 5, entity.color);
        bindText(statement, 6, entity.colorIcon);
        statement.bindDouble(7, entity.price);
        statement.bindLong(8, entity.weight);
        statement.bindLong(9, entity.isNew ? 1 : 0);
        statement.bindLong(10, entity.isReward ? 1 : 0);
        statement.bindLong(11, entity.version);
        statement.bindLong(12, entity.isDownload ? 1 : 0);
        statement.bindLong(13, entity.updatedAt);
        bindText(statement, 14, entity.themePath);
        statement.bindLong(15, entity.isActive ? 1 : 0);
        // lastActiveTime is a boxed value that may be null. A null becomes SQL NULL instead of
        // being unboxed.
        if (entity.lastActiveTime == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, entity.lastActiveTime);
        }
        bindText(statement, 17, entity.wallpaperUrl);
    }

    /**
     * Nullable strings go through here so that a null field is stored as SQL NULL rather than
     * passed to bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
