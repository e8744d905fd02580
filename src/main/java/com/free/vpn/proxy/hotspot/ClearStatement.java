/*
 * Room shared statement whose SQL is chosen by queryIndex: 0 deletes one key-value pair, 1 clears
 * Servers, 2 marks every support message read, and any other index deletes a website by url.
 */
package com.free.vpn.proxy.hotspot;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearStatement extends SharedSQLiteStatement {
    public final int queryIndex;
    public final Object target;

    public ClearStatement(Object target, RoomDatabase database, int queryIndex) {
        super(database);
        this.queryIndex = queryIndex;
        this.target = target;
    }

    @Override
    public final String createQuery() {
        // Query 0 and the default query each carry one ? placeholder, which the caller must bind
        // before executing.
        switch(this.queryIndex) {
            case 0:
                return "DELETE FROM `KeyValuePair` WHERE `key` = ?";
            case 1:
                return "DELETE FROM Servers";
            case 2:
                return "UPDATE SupportMessages SET read = 1";
            default:
                return "DELETE FROM websites WHERE url = ?";
        }
    }
}
