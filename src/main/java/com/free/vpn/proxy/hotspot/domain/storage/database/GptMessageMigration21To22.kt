/*
 * Rebuilds GptMessage from version 21 to 22: it creates a new table, copies the rows in with fresh
 * ids, drops the old table and renames the new one, and these four steps must run in this order.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_21_22 = object : Migration(21, 22) {

    private val NEW_TABLE_QUERY = """CREATE TABLE new_GptMessage(
        messageId TEXT NOT NULL,
        createdAt INTEGER NOT NULL,
        role TEXT,
        isError INTEGER NOT NULL DEFAULT 0,
        isUiMessage INTEGER NOT NULL DEFAULT 0, 
        content TEXT,
        PRIMARY KEY(messageId))"""


    // Each id is 16 random bytes (4+2+2+2+6) written as lowercase hex in groups of 8-4-4-4-12
    // characters. isError and isUiMessage are not in the column list, so they take their default
    // 0.
    private val MIGRATE_QUERY = """INSERT INTO new_GptMessage 
        (messageId, createdAt, role, content)
         SELECT LOWER(hex(randomblob(4)) || '-' || 
             hex(randomblob(2)) || '-' || 
             hex(randomblob(2)) || '-' || 
             hex(randomblob(2)) || '-' || 
             hex(randomblob(6))) AS id, createdAt, role, content FROM GptMessage"""

    private val DROP_QUERY = """DROP TABLE GptMessage"""

    private val RENAME_QUERY = """ALTER TABLE new_GptMessage RENAME TO GptMessage"""

    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            execSQL(NEW_TABLE_QUERY.trimIndent())
            execSQL(MIGRATE_QUERY.trimIndent())
            // Dropping first frees the GptMessage name for the rename.
            execSQL(DROP_QUERY)
            execSQL(RENAME_QUERY)
        }
    }
}
