/*
 * Hands out compiled statements for one SQL string, reusing a single cached statement whenever it
 * is free. acquire claims the cached slot by a compareAndSet on inUse, and the first claimer
 * compiles and stores the statement; callers that find the slot taken get a freshly compiled,
 * uncached statement instead. release frees the slot only when given the cached instance.
 */
package db;

import java.util.concurrent.atomic.AtomicBoolean;

import sqliteimpl.FrameworkSqlDatabase;
import sqliteimpl.FrameworkSqlStatement;

public abstract class SharedStatement {
    public final Database database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile FrameworkSqlStatement statement;

    public SharedStatement(Database database) {
        this.database = database;
    }

    /**
     * Called each time a statement must be compiled, so it can run more than once.
     */
    public abstract String createSql();

    public FrameworkSqlStatement acquire() {
        FrameworkSqlStatement statement;
        database.checkAccess();
        if (inUse.compareAndSet(false, true)) {
            if (this.statement == null) {
                String sql = createSql();
                database.checkAccess();
                database.checkReady();
                FrameworkSqlDatabase sqlDatabase = (FrameworkSqlDatabase) database.openHelper.getDatabase();
                this.statement = new FrameworkSqlStatement(sqlDatabase.database.compileStatement(sql));
            }
            statement = this.statement;
        } else {
            String sql = createSql();
            database.checkAccess();
            database.checkReady();
            FrameworkSqlDatabase sqlDatabase = (FrameworkSqlDatabase) database.openHelper.getDatabase();
            statement = new FrameworkSqlStatement(sqlDatabase.database.compileStatement(sql));
        }
        return statement;
    }

    public void release(FrameworkSqlStatement statement) {
        // Identity check: a statement built on the busy path never matches, so releasing it cannot
        // free a slot another caller still holds.
        if (statement == this.statement) {
            inUse.set(false);
        }
    }
}
