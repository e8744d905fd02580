/*
 * Migration 34 to 35 adds a non-null isTrial integer column to Servers, and existing rows are set
 * to 0.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val SERVERS_MIGRATION_34_35 = object : Migration(34, 35) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Servers ADD COLUMN isTrial INTEGER NOT NULL DEFAULT 0")
    }
}
