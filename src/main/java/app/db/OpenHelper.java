/*
 * Supplies a writable database and turns write-ahead logging on or off.
 */
package app.db;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    SupportDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
