/*
 * Holds the five settings that opening a platform SQLite database needs: the context, the database
 * name, the SQLiteOpenHelper callback and two flags, kept as final fields.
 */
package sqliteframework;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import sqlite.OpenHelper;

/**
 * An open helper over the platform's SQLite.
 */
public class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final SQLiteOpenHelper callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    /**
     * The arguments match OpenHelperConfig's fields one for one and are stored as given, with no
     * checks, so null values pass through.
     */
    public FrameworkOpenHelper(Context context, String name, SQLiteOpenHelper callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
