/*
 * A hand-written Room DAO over the KeyValuePair table that implements FileStore. Reads go through
 * read, which acquires a pooled query, hands its cursor to a mapping lambda, then closes the
 * cursor and releases the query even when the lambda throws. Writes run inside a transaction.
 * Insert replaces an existing row with the same key, so saving a key twice keeps only the latest
 * value.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** The settings database's key/value store. */
class KeyValuePairDao(@JvmField val database: RoomDatabase) : FileStore {
    private val deleteStatement = ClearStatement(this, database, 0)

    override fun listAliases(key: String): ArrayList<String> {
        // Prefix match: the pattern is the key followed by %, and any % or _ inside the key also
        // acts as a LIKE wildcard, so the key "a_" matches "ab".
        val query = RoomSQLiteQuery.acquire("SELECT `key` FROM KeyValuePair WHERE `key` LIKE ? || '%'", 1)
        query.bindString(1, key)
        return read(query) { cursor ->
            val keys = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) keys.add(cursor.getString(0))
            keys
        }
    }

    override fun insert(entry: KeyValuePair3): Long {
        // A fresh statement is compiled on each call and closed in finally, while delete reuses a
        // pooled one.
        val statement = database.compileStatement("INSERT OR REPLACE INTO `KeyValuePair` (`key`,`valueType`,`value`) VALUES (?,?,?)")
        statement.bindString(1, entry.key)
        statement.bindLong(2, entry.type.toLong())
        statement.bindBlob(3, entry.data)
        try {
            // Returns the new row id, or -1 when the insert fails.
            return database.runInTransaction(Callable { statement.executeInsert() })
        } finally {
            statement.close()
        }
    }

    override fun exists(key: String): Boolean = get(key) != null

    override fun delete(key: String): Int {
        val statement = deleteStatement.acquire()
        statement.bindString(1, key)
        try {
            // Returns how many rows were removed, 0 when the key is absent.
            return database.runInTransaction(Callable { statement.executeUpdateDelete() })
        } finally {
            deleteStatement.release(statement)
        }
    }

    override fun get(key: String): KeyValuePair3? {
        val query = RoomSQLiteQuery.acquire("SELECT `key`, `valueType`, `value` FROM KeyValuePair WHERE `key` = ?", 1)
        query.bindString(1, key)
        return read(query) { cursor ->
            if (cursor.moveToFirst()) {
                KeyValuePair3(cursor.getString(0)).apply {
                    type = cursor.getInt(1)
                    data = cursor.getBlob(2)
                }
            } else {
                null
            }
        }
    }

    private fun <T> read(query: RoomSQLiteQuery, rows: (android.database.Cursor) -> T): T {
        val cursor = database.query(query)
        try {
            return rows(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }
}
