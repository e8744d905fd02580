/*
 * A reusable Room delete statement on the GptMessage table. Kind 0 removes only the rows with
 * isUiMessage = 1, and any other kind empties the whole table.
 */
package com.free.vpn.proxy.hotspot;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMessagesStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteMessagesStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM GptMessage WHERE isUiMessage = 1";
            default:
                return "DELETE FROM GptMessage";
        }
    }
}
