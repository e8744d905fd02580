/*
 * Implements the chat message store on a Room database with its own SQL against the GptMessage
 * table. Each read acquires a pooled RoomSQLiteQuery, runs it through CoroutinesRoom and releases
 * it after closing its cursor. Inserts go through the insertion adapter inside one transaction,
 * and both role counts share one parameterised COUNT query.
 */
package com.free.vpn.proxy.hotspot

import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.free.vpn.proxy.hotspot.data.model.gpt.Role
import java.util.concurrent.Callable

class ChatGptMessageDaoImpl(@JvmField val db: RoomDatabase) : ChatGptMessageDao {
    @JvmField
    val insertionAdapter = InsertStatementFactory(this, db, 3)

    @JvmField
    val deletionAdapter = UpdateStatementFactory(this, db, 0)

    override fun getMessagesPagingSource(): PagingSource<Int, ChatGptMessageEntity> {
        // Newest first for paging, while getAllMessages below reads oldest first.
        val query = RoomSQLiteQuery.acquire(
            "SELECT `GptMessage`.`messageId` AS `messageId`, `GptMessage`.`role` AS `role`, `GptMessage`.`createdAt` AS `createdAt`, `GptMessage`.`content` AS `content`, `GptMessage`.`isError` AS `isError`, `GptMessage`.`isUiMessage` AS `isUiMessage` FROM GptMessage ORDER BY createdAt DESC",
            0
        )
        return GptMessagePagingSource(query, db, arrayOf("GptMessage"))
    }

    override suspend fun countAssistantMessages(): Int = countByRole(Role.Assistant.key)

    override suspend fun countUserMessages(): Int = countByRole(Role.User.key)

    override suspend fun insert(vararg messages: ChatGptMessageEntity) {
        // The true flag runs the block in Room's transaction context.
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertionAdapter.insert(messages)
                // Reached only if every row was inserted; otherwise endTransaction rolls the whole
                // batch back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    override suspend fun getAllMessages(): List<ChatGptMessageEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM GptMessage ORDER BY createdAt", 0)
        // The cancellation signal lets a cancelled coroutine also cancel the running query.
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = db.query(query)
            try {
                // Sized to the row count so the list does not grow while it fills.
                val messages = ArrayList<ChatGptMessageEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    // Columns are looked up by name, so a missing one throws
                    // IllegalArgumentException; both flags are stored as integers, and any nonzero
                    // value means true.
                    messages.add(
                        ChatGptMessageEntity(
                            cursor.getString(cursor.getColumnIndexOrThrow("messageId")),
                            cursor.getString(cursor.getColumnIndexOrThrow("role")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("createdAt")),
                            cursor.getString(cursor.getColumnIndexOrThrow("content")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("isError")) != 0,
                            cursor.getInt(cursor.getColumnIndexOrThrow("isUiMessage")) != 0,
                        )
                    )
                }
                messages
            } finally {
                cursor.close()
                // Gives the bound query back to Room's shared pool, so it must not be used after
                // this.
                query.release()
            }
        })
    }

    private suspend fun countByRole(role: String): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM GptMessage WHERE role = ?", 1)
        // Bind positions start at 1, matching the single ? in the query.
        query.bindString(1, role)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = db.query(query)
            try {
                // COUNT(*) yields one row, and the 0 fallback covers a cursor with none.
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
