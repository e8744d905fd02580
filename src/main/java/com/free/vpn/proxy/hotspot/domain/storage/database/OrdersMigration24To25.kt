/*
 * Migration 24 to 25 adds a non-null payMethod text column to Orders, and existing rows take its
 * default.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val ORDERS_MIGRATION_24_25 = object : Migration(24, 25) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Orders ADD COLUMN payMethod TEXT NOT NULL DEFAULT ''")
    }
}
