/*
 * Tests the db package against a real SQLite file under Robolectric: sharing of compiled
 * statements, pooling of argument holders, and the deferred open of the database. setUp clears the
 * static pool and chains Database to DeferredOpenHelper to DatabaseConfig for "pets.db", without
 * creating the file, so each test decides when it appears.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqliteimpl.FrameworkSqlDatabase;
import sqliteimpl.FrameworkSqlStatement;

@RunWith(RobolectricTestRunner.class)
public class DbTest {
    /**
     * Two placeholders, bound 1-based as in SQLite.
     */
    private static final String INSERT = "INSERT INTO pet(name, age) VALUES(?, ?)";
    private final Context context = RuntimeEnvironment.getApplication();
    private Database database;
    private DeferredOpenHelper helper;

    @Before
    public void setUp() {
        // The pool is static, so it is emptied so that sizes left by earlier tests do not count.
        SqlStatementArgs.pool.clear();
        helper = new DeferredOpenHelper();
        helper.delegate = new DatabaseConfig(context, "pets.db");
        database = new Database();
        database.openHelper = helper;
    }

    private void createFile() {
        // Created through the platform and not through the helper, because DatabaseConfig's
        // onCreate makes no tables.
        SQLiteDatabase file = context.openOrCreateDatabase("pets.db", Context.MODE_PRIVATE, null);
        file.execSQL("CREATE TABLE pet(name TEXT, age INTEGER)");
        file.close();
    }

    private SharedStatement insertStatement() {
        // Anonymous subclass supplying only the SQL to compile.
        return new SharedStatement(database) {
            @Override
            public String createSql() {
                return INSERT;
            }
        };
    }

    private static <T> T offMainThread(Callable<T> work) throws Exception {
        // Database.checkAccess refuses the main thread, so the work runs on another thread; get()
        // waits and rethrows a failure wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void sharedStatementIsCompiledOnceAndASecondAcquireGetsItsOwn() throws Exception {
        createFile();
        SharedStatement insert = insertStatement();
        offMainThread(() -> {
            // The first acquire gets the shared statement, and a second acquire while that is held
            // gets a separate one. Releasing the separate one does not free the shared one; only
            // releasing the shared one makes the next acquire return it.
            FrameworkSqlStatement shared = insert.acquire();
            FrameworkSqlStatement apart = insert.acquire();
            assertNotSame(shared, apart);
            insert.release(apart);
            assertNotSame(shared, insert.acquire());
            insert.release(shared);
            assertSame(shared, insert.acquire());

            SqlStatementArgs args = SqlStatementArgs.obtain(2, INSERT);
            args.bindString(1, "Mochi");
            args.bindLong(2, 3);
            // The bound values are copied into the shared statement, which then inserts one row.
            args.bindTo(shared);
            shared.executeInsert();
            return null;
        });
        // Reads the row back through the database the helper opened, on the test thread.
        SQLiteDatabase sqlite = ((FrameworkSqlDatabase) helper.getDatabase()).database;
        try (Cursor row = sqlite.rawQuery("SELECT name, age FROM pet", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Mochi", row.getString(0));
            assertEquals(3, row.getInt(1));
        }
        helper.close();
    }

    @Test
    public void argumentHoldersAreReusedAndThePoolTrimmed() {
        SqlStatementArgs four = SqlStatementArgs.obtain(4, INSERT);
        four.release();
        SqlStatementArgs three = SqlStatementArgs.obtain(3, "SELECT ?, ?, ?");
        // A released holder with capacity 4 serves a request for 3, and bindCount and the SQL take
        // the new values.
        assertSame(four, three);
        assertEquals(3, three.bindCount);
        assertEquals("SELECT ?, ?, ?", three.getSql());

        for (int capacity = 1; capacity <= 16; capacity++) {
            new SqlStatementArgs(capacity).release();
        }
        // After releasing holders of capacities 1 to 16, the pool holds ten entries with 10 as the
        // largest key, so the larger holders are the ones not kept.
        assertEquals(10, SqlStatementArgs.pool.size());
        assertEquals(10, (int) SqlStatementArgs.pool.lastKey());
    }

    @Test
    public void deferredOpenFailsOnAMissingFileAndIsTriedAgain() {
        // The name comes from DatabaseConfig without opening anything.
        assertEquals("pets.db", helper.getDatabaseName());
        assertThrows(IllegalStateException.class, helper::getDatabase);
        // A failed open leaves the helper uninitialised, so the next getDatabase tries again.
        assertFalse(helper.initialized);

        createFile();
        SQLiteDatabase sqlite = ((FrameworkSqlDatabase) helper.getDatabase()).database;
        assertTrue(sqlite.isOpen());
        assertTrue(helper.initialized);
        helper.close();
        assertFalse(sqlite.isOpen());
        // close closes the underlying database and resets the helper, so a later getDatabase opens
        // it anew.
        assertFalse(helper.initialized);
    }

    @Test
    public void statementsNeedAnotherThreadAndAnOpenHelper() throws Exception {
        // The main thread is refused before any readiness check.
        assertThrows(IllegalStateException.class, database::checkAccess);
        database.openHelper = null;
        SharedStatement statement = insertStatement();
        // Off the main thread, acquire reaches the readiness check and fails on the missing
        // helper.
        Exception notReady = offMainThread(() -> assertThrows(IllegalStateException.class, statement::acquire));
        assertEquals("The database has no open helper yet", notReady.getMessage());
    }
}
