package sqlite;

/**
 * Opens one SQLite database.
 */
public interface OpenHelper {
}
