package db;

import android.os.Looper;

import sqlite.SqlOpenHelper;

/**
 * A database reached through its open helper, which is set once the database is initialised.
 */
public class Database {
    public SqlOpenHelper openHelper;

    public void checkAccess() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread");
        }
    }

    public void checkReady() {
        if (openHelper == null) {
            throw new IllegalStateException("The database has no open helper yet");
        }
    }
}
