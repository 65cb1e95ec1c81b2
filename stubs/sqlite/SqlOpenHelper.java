package sqlite;

/** Stand-in for the SQLite support library's open helper. */
public interface SqlOpenHelper {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqlDatabase getDatabase();

    void close();
}
