/*
 * Migration 29 to 30 adds a non-null guid text column to Servers, and existing rows take its
 * default.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val SERVERS_MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Servers ADD COLUMN guid TEXT NOT NULL DEFAULT ''")
    }
}
