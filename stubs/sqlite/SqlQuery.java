package sqlite;

import sqliteimpl.SqlProgram;

/** Stand-in for the SQLite support library's query: its SQL, and its arguments bound to a program. */
public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram program);
}
