/*
 * Supplies the SQL text for shared theme_table statements, one fixed statement per kind. The
 * caller binds each question mark by position, in the order it appears.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

// SQL statements on theme_table, chosen by kind.
public final class ThemeQuery extends SharedSQLiteStatement {
    public final int kind;

    public ThemeQuery(RoomDatabase transactionDatabase, int kind) {
        super(transactionDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM theme_table";
            case 1:
                return "UPDATE theme_table SET is_download = ? WHERE theme_id = ?";
            case 2:
                return "UPDATE theme_table SET theme_path = ? WHERE theme_id = ?";
            case 3:
                // This takes one parameter only. With theme id 7, every row with theme id 7 gets
                // active 1 and every other row gets 0.
                return "UPDATE theme_table SET active = CASE WHEN theme_id = ? THEN 1 ELSE 0 END";
            case 4:
                return "UPDATE theme_table SET last_active_time = ? WHERE theme_id = ?";
            default:
                // Kind 5 and any unlisted kind deactivate just the given theme id.
                return "UPDATE theme_table SET active = 0 WHERE theme_id = ?";
        }
    }
}
