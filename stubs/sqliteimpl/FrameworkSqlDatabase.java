package sqliteimpl;

import android.database.sqlite.SQLiteDatabase;

import sqlite.SqlDatabase;

/** Stand-in for the SQLite support library's framework database: the platform's SQLiteDatabase. */
public final class FrameworkSqlDatabase implements SqlDatabase {
    public final SQLiteDatabase database;

    public FrameworkSqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
