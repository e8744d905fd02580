/*
 * Moving from version 22 to 23 removes TestServers if it exists and adds two columns to Orders.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val ORDERS_MIGRATION_22_23 = object : Migration(22, 23) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS TestServers")
        // SQLite needs a non-null default to add a NOT NULL column, so existing rows get 0.
        database.execSQL("ALTER TABLE Orders ADD COLUMN originalAmount REAL NOT NULL DEFAULT 0.0")
        database.execSQL("ALTER TABLE Orders ADD COLUMN isTest INTEGER NOT NULL DEFAULT 0")
    }
}
