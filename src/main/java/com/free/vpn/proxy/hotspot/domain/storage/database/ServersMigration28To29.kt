/*
 * Migration 28 to 29 adds a non-null isPersonal integer column to Servers, and existing rows are
 * set to 0.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val SERVERS_MIGRATION_28_29 = object : Migration(28, 29) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Servers ADD COLUMN isPersonal INTEGER NOT NULL DEFAULT 0")
    }
}
