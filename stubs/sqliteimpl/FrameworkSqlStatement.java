package sqliteimpl;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for the SQLite support library's framework statement: the platform's compiled SQLiteStatement. */
public final class FrameworkSqlStatement extends SqlProgram {
    public final SQLiteStatement statement;

    public FrameworkSqlStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
