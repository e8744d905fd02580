/*
 * Looks up the last metrics upload time through two chained steps of one class. Mode 0 runs the
 * query on a database and passes the cursor to ActionQueue.withCursor with a mode-1 instance that
 * carries the same timestamp. Mode 1 moves to the cursor's first row and pairs column 0 with that
 * timestamp in a LongPair2.
 */
package com.free.vpn.proxy.hotspot;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LastUploadTimeQuery implements ValueTransformer2 {

    public final int mode;
    public final long timestamp;

    public LastUploadTimeQuery(long timestamp, int mode) {
        this.mode = mode;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            case 0:
                return ActionQueue.withCursor(
                    ((SQLiteDatabase)object).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                    new LastUploadTimeQuery(this.timestamp, 1));
            // Any mode other than 0 takes the cursor path.
            default:
                Cursor cursor = (Cursor)object;
                cursor.moveToNext();
                return new LongPair2(cursor.getLong(0), this.timestamp);
        }
    }
}
