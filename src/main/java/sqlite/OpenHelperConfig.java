package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * What an open helper needs: where the database lives and who creates and upgrades it.
 */
public class OpenHelperConfig {
    /**
     * Plain mutable fields with no checks, so any of them may be left null or false.
     */
    public Context context;
    public String name;
    public SQLiteOpenHelper callback;
    public boolean useNoBackupDirectory;
    public boolean allowDataLossOnRecovery;
}
