/*
 * Holds typed bind arguments for one SQL query and pools instances by capacity so their arrays can
 * be reused. obtain takes the smallest pooled instance whose capacity is at least bindCount, or
 * builds a new one, and sets sql and bindCount. Callers then fill positions with the bind methods,
 * bindTo replays them onto an SqlProgram, and release returns the instance to the pool.
 */
package db;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import sqlite.SqlQuery;
import sqliteimpl.SqlProgram;

public final class SqlStatementArgs implements SqlQuery, Closeable {
    /**
     * Keyed by capacity, so two instances of equal capacity share one key and a later put replaces
     * the earlier one. Access is guarded by synchronizing on the map itself.
     */
    public static final TreeMap<Integer, SqlStatementArgs> pool = new TreeMap<>();

    public static SqlStatementArgs obtain(int bindCount, String sql) {
        synchronized (pool) {
            // Example: with pooled capacities 2 and 8, bindCount 5 returns the capacity-8
            // instance, while bindCount 9 finds none and falls through to a new instance.
            Map.Entry<Integer, SqlStatementArgs> e = pool.ceilingEntry(bindCount);
            if(e != null) {
                // Removed under the lock before use, so no other caller can obtain the same
                // instance.
                pool.remove(e.getKey());
                SqlStatementArgs args = e.getValue();
                args.sql = sql;
                args.bindCount = bindCount;
                return args;
            }
        }
        SqlStatementArgs args = new SqlStatementArgs(bindCount);
        args.sql = sql;
        args.bindCount = bindCount;
        return args;
    }

    public final int[] bindTypes;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;
    public final int capacity;
    public int bindCount;
    public volatile String sql;

    public SqlStatementArgs(int capacity) {
        this.capacity = capacity;
        // Each array has capacity + 1 slots because bind positions are 1-based; slot 0 is never
        // used.
        this.bindTypes = new int[capacity + 1];
        this.longValues = new long[capacity + 1];
        this.doubleValues = new double[capacity + 1];
        this.stringValues = new String[capacity + 1];
        this.blobValues = new byte[capacity + 1][];
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqlProgram stmt) {
        // Only positions 1 to bindCount are bound. A type code of 0, as in a never-set slot of a
        // new instance, matches no case and binds nothing.
        for (int i = 1; i <= bindCount; ++i) {
            switch (bindTypes[i]) {
                case 1:
                    stmt.bindNull(i);
                    break;

                case 2:
                    stmt.bindLong(i, longValues[i]);
                    break;

                case 3:
                    stmt.bindDouble(i, doubleValues[i]);
                    break;

                case 4:
                    stmt.bindString(i, stringValues[i]);
                    break;

                case 5:
                    stmt.bindBlob(i, blobValues[i]);
                    break;
            }
        }
    }

    public void release() {
        synchronized (pool) {
            pool.put(capacity, this);
            if (pool.size() > 15) {
                // Trim the pool down to 10 entries, dropping the largest capacities first.
                int trimSize = pool.size() - 10;
                // Example: 16 pooled entries give trimSize 6, so the six largest keys are removed
                // and 10 remain.
                for (Iterator<Integer> it = pool.descendingKeySet().iterator(); trimSize > 0; --trimSize) {
                    it.next();
                    it.remove();
                }
            }
        }
    }

    @Override
    public void close() {
    }

    /**
     * The type codes must match the switch in bindTo: 1 null, 2 long, 3 double, 4 string, 5 blob.
     */
    public void bindLong(int position, long value) {
        bindTypes[position] = 2;
        longValues[position] = value;
    }

    public void bindNull(int position) {
        bindTypes[position] = 1;
    }

    public void bindString(int position, String value) {
        bindTypes[position] = 4;
        stringValues[position] = value;
    }
}
