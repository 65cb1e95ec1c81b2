/*
 * Each bind call passes its index and value unchanged to the wrapped SQLiteProgram, whose indices
 * start at 1.
 */
package sqliteimpl;

import android.database.sqlite.SQLiteProgram;

/** Stand-in for the SQLite support library's framework program: binds through the platform's SQLiteProgram. */
public class SqlProgram {
    public final SQLiteProgram program;

    public SqlProgram(SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }
}
