/*
 * Runs a prepared Room query on the order DAO's database and turns every result row into an
 * OrderEntity, for code that expects a Callable. This object owns the query. call can run it again
 * and again, and the query is released only when the object is finalized.
 */
package com.free.vpn.proxy.hotspot;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the query on call and maps each row to an OrderEntity. Both kinds read rows the same way.
 */
public final class QueryResultsCallable implements Callable {
    /**
     * Chooses a branch in call, finalize and readRows, but the result is the same for any value.
     */
    public final int kind;
    /**
     * The prepared query with its arguments bound. It is released in finalize, not after each
     * call.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database that the query runs against.
     */
    public final OrderDaoImpl dao;

    public QueryResultsCallable(OrderDaoImpl orderDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = orderDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return readRows();
            default:
                return readRows();
        }
    }

    /**
     * Releases the query back to Room only when the garbage collector finalizes this object, so
     * the query stays usable for repeated calls until then.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    public final ArrayList readRows() {
        switch (this.kind) {
            case 0: {
                // false asks DBUtil not to copy the cursor into memory first, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                ArrayList list;
                try {
                    // Sizes the list to the row count. An empty result gives an empty list, never
                    // null.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are read by position 0 to 19, so the query's select list must
                        // give OrderEntity's fields in exactly this order. Nullable text columns
                        // become null. Column 4 is read as a float, 8 and 9 as longs, 13 and 14 as
                        // ints, and 16 to 19 as booleans where any non-zero value is true.
                        list.add(new OrderEntity(
                                cursor.isNull(0) ? null : cursor.getString(0),
                                cursor.isNull(1) ? null : cursor.getString(1),
                                cursor.isNull(2) ? null : cursor.getString(2),
                                cursor.isNull(3) ? null : cursor.getString(3),
                                cursor.getFloat(4),
                                cursor.isNull(5) ? null : cursor.getString(5),
                                cursor.isNull(6) ? null : cursor.getString(6),
                                cursor.isNull(7) ? null : cursor.getString(7),
                                cursor.getLong(8),
                                cursor.getLong(9),
                                cursor.isNull(10) ? null : cursor.getString(10),
                                cursor.isNull(11) ? null : cursor.getString(11),
                                cursor.isNull(12) ? null : cursor.getString(12),
                                cursor.getInt(13),
                                cursor.getInt(14),
                                cursor.isNull(15) ? null : cursor.getString(15),
                                cursor.getInt(16) != 0,
                                cursor.getInt(17) != 0,
                                cursor.getInt(18) != 0,
                                cursor.getInt(19) != 0));
                    }
                } finally {
                    // Closes the cursor even when mapping a row throws; the exception still
                    // reaches the caller.
                    cursor.close();
                }
                return list;
            }
            default: {
                // Maps each column exactly as the kind 0 branch does.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new OrderEntity(
                                cursor.isNull(0) ? null : cursor.getString(0),
                                cursor.isNull(1) ? null : cursor.getString(1),
                                cursor.isNull(2) ? null : cursor.getString(2),
                                cursor.isNull(3) ? null : cursor.getString(3),
                                cursor.getFloat(4),
                                cursor.isNull(5) ? null : cursor.getString(5),
                                cursor.isNull(6) ? null : cursor.getString(6),
                                cursor.isNull(7) ? null : cursor.getString(7),
                                cursor.getLong(8),
                                cursor.getLong(9),
                                cursor.isNull(10) ? null : cursor.getString(10),
                                cursor.isNull(11) ? null : cursor.getString(11),
                                cursor.isNull(12) ? null : cursor.getString(12),
                                cursor.getInt(13),
                                cursor.getInt(14),
                                cursor.isNull(15) ? null : cursor.getString(15),
                                cursor.getInt(16) != 0,
                                cursor.getInt(17) != 0,
                                cursor.getInt(18) != 0,
                                cursor.getInt(19) != 0));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }
}
