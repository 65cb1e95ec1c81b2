package sqlite;

/** Stand-in for the SQLite support library's database type. */
public interface SqlDatabase {
}
