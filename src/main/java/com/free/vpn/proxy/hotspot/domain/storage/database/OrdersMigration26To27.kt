/*
 * Migration 26 to 27 adds a non-null isDiscount integer column to Orders, and existing rows are
 * set to 0.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val ORDERS_MIGRATION_26_27 = object : Migration(26, 27) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Orders ADD COLUMN isDiscount INTEGER NOT NULL DEFAULT 0")
    }
}
