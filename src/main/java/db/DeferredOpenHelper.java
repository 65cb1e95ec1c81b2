/*
 * Wraps a DatabaseConfig as an SqlOpenHelper, forwarding the name and write-ahead-logging settings
 * to it and checking for the database file before first use. getDatabase runs that check only
 * while initialized is false, then wraps the delegate's writable database in a new
 * FrameworkSqlDatabase; close resets the flag so the next getDatabase checks again.
 */
package db;

import java.io.File;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;
import sqliteimpl.FrameworkSqlDatabase;

public final class DeferredOpenHelper implements SqlOpenHelper {
    /**
     * Must be set before any other method runs, since each one dereferences it.
     */
    public DatabaseConfig delegate;
    public boolean initialized;

    public DeferredOpenHelper(){}

    public void openDatabase(){
        File file = delegate.context.getDatabasePath(getDatabaseName());
        if (!file.exists()) {
            createFromFile(file);
        }
    }

    public void createFromFile(File file){
        throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public synchronized SqlDatabase getDatabase() {
        if (!initialized){
            openDatabase();
            initialized = true;
        }
        return new FrameworkSqlDatabase(delegate.getWritableDatabase());
    }

    @Override
    public synchronized void close() {
        delegate.close();
        initialized = false;
    }
}
