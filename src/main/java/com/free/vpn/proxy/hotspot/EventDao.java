/*
 * Room data access for the Events table. It inserts single events and exposes a count and a load
 * of up to 10000 rows as RxJava Singles that run on subscribe. It also runs three bulk statements
 * over a list of event ids. markEventsSending sets event_sending to 1, and deleteSentEvents and
 * resetEventsSending only touch rows whose flag is still 1. Those two therefore change nothing for
 * ids that were not marked first.
 */
package com.free.vpn.proxy.hotspot;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ig.analytics.sdk.repository.DeleteEventStatement;
import com.ig.analytics.sdk.repository.EventInsertionAdapter;
import com.ig.analytics.sdk.repository.MarkSentStatement;
import com.ig.analytics.sdk.repository.MarkSendingStatement;

import io.reactivex.Single;

import java.util.List;

public final class EventDao implements DaoProvider {
    public final RoomDatabase database;
    public final EventInsertionAdapter insertionAdapter;

    public EventDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EventInsertionAdapter(this, database);
        new MarkSendingStatement(this, database);
        new MarkSentStatement(this, database);
        new DeleteEventStatement(this, database);
    }

    public final Single loadEvents() {
        // One load returns at most 10000 rows, so larger backlogs need repeated loads.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Events LIMIT 10000", 0);
        // RxRoom.createSingle runs the query when the Single is subscribed, not when this method
        // is called.
        return RxRoom.createSingle(new EventQueryCallable(this, acquire, 1));
    }

    public final void deleteSentEvents(List list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM Events WHERE event_id IN (");
        // Writes one placeholder per id: three ids give "?,?,?" inside the parentheses.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(") AND event_sending = 1");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
        // SQLite bind indexes start at 1 and follow list order. Elements must be Integer or null,
        // or the cast throws.
        int i = 1;
        for (Object obj : list) {
            if (obj == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, ((Integer) obj).intValue());
            }
            i++;
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls the delete back.
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final long insertEvent(EventEntity eventEntity) {
        // Room check that this blocking call is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id of the inserted event, committed only once
            // setTransactionSuccessful has run.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(eventEntity);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    public final Single countEvents() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(event_id) FROM events", 0);
        return RxRoom.createSingle(new EventQueryCallable(this, acquire, 0));
    }

    public final void resetEventsSending(List list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // Clears the sending flag only on rows still flagged, so those events can be picked up
        // again.
        newStringBuilder.append("UPDATE Events SET event_sending = 0 WHERE event_id IN (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(") AND event_sending = 1");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (Object obj : list) {
            if (obj == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, ((Integer) obj).intValue());
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final int markEventsSending(List list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("UPDATE Events SET event_sending = 1 WHERE event_id IN (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (Object obj : list) {
            if (obj == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, ((Integer) obj).intValue());
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            // Counts only the rows actually changed: ids that are not in the table add nothing,
            // and a repeated id changes its row once.
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
        }
    }
}
