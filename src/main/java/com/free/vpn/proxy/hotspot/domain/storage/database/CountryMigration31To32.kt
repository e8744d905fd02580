/*
 * Creates the countries table, keyed by a non-null name with non-null code and flag text, and
 * indexes both code and name.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val COUNTRY_MIGRATION_31_32 = object : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS countries (name TEXT PRIMARY KEY NOT NULL, code TEXT NOT NULL, flag TEXT NOT NULL)"""
        )
        // IF NOT EXISTS lets each statement pass when the object already exists.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_countries_code` ON `countries` (`code`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_countries_name` ON `countries` (`name`)")
    }
}
