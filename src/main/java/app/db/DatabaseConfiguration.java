/*
 * Collects a context, a database name, an open-helper callback and two flags, and build()
 * validates them before copying them into a new configuration. The one-argument constructor leaves
 * callback null, so build() throws until a callback is assigned.
 */
package app.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseConfiguration {
    public final Context context;
    public SupportSQLiteOpenHelper.Callback callback;
    public String name;
    public boolean useNoBackupDirectory;
    public boolean multiInstanceInvalidation;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory,
            boolean multiInstanceInvalidation) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
    }

    public DatabaseConfiguration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final DatabaseConfiguration build() {
        if (this.callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.".toString());
        }
        // The name check applies only when useNoBackupDirectory is set. For example, a null or
        // empty name throws when the flag is true, but the same name is accepted when the flag is
        // false.
        if (this.useNoBackupDirectory) {
            CharSequence charSequence = this.name;
            if (charSequence == null || charSequence.length() == 0) {
                throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory."
                        .toString());
            }
        }
        Context context = this.context;
        String name = this.name;
        SupportSQLiteOpenHelper.Callback databaseCallback = this.callback;
        // The result is a separate object, so later changes to this object's public fields do not
        // alter it.
        return new DatabaseConfiguration(context, name, databaseCallback, this.useNoBackupDirectory, this.multiInstanceInvalidation);
    }
}
