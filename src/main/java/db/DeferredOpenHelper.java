package db;

import java.io.File;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

public final class DeferredOpenHelper implements SqlOpenHelper {
    public DatabaseConfig delegate;
    public boolean initialized;

    public DeferredOpenHelper(){}

    public void openDatabase(){
        getDatabaseName();
        throw null;
    }

    public void createFromFile(File file){
        throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
    }

    @Override
    public String getDatabaseName() {
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    /**
     * initialized is set only if openDatabase() returns normally, so a failed open is attempted
     * again on the next call.
     */
    @Override
    public synchronized SqlDatabase getDatabase() {
        if (!initialized){
            openDatabase();
            initialized = true;
        }
        throw null;
    }

    @Override
    public synchronized void close() {
        throw null;
    }
}
