/*
 * Rebuilds Servers from version 27 to 28 so that city becomes its primary key. Duplicate cities
 * are deleted, a new table with the listed columns is created and filled, and then it replaces the
 * old table under the same name.
 */
package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val SERVERS_MIGRATION_27_28 = object : Migration(27, 28) {

    override fun migrate(database: SupportSQLiteDatabase) {

        // удаляются лишние записи, чтобы для каждого city осталась одна
        database.execSQL("DELETE FROM Servers WHERE rowid NOT IN (SELECT MIN(rowid) FROM Servers GROUP BY city)")

        // структура таблицы меняется
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS Servers_new (" +
                    "ip TEXT NOT NULL, " +
                    "city TEXT NOT NULL, " +
                    "country TEXT NOT NULL, " +
                    "countryName TEXT NOT NULL, " +
                    "hoster TEXT NOT NULL, " +
                    "obsKey TEXT NOT NULL, " +
                    "config TEXT NOT NULL, " +
                    "`group` TEXT NOT NULL, " +
                    "subtype TEXT NOT NULL, " +
                    "isVip INTEGER NOT NULL, " +
                    "optimal INTEGER NOT NULL, " +
                    "isRunning INTEGER NOT NULL, " +
                    "radius INTEGER NOT NULL, " +
                    "load INTEGER NOT NULL, " +
                    "PRIMARY KEY(city))"
        )

        // данные копируются во временную таблицу
        database.execSQL(
            "INSERT INTO Servers_new (ip, city, country, countryName, hoster, obsKey, config, `group`, subtype, isVip, optimal, isRunning, radius, load) SELECT ip, city, country, countryName, hoster, obsKey, config, `group`, subtype, isVip, optimal, isRunning, radius, load FROM Servers GROUP BY city HAVING COUNT(*) <= 1 ORDER BY city"
        )


        // старая таблица удаляется
        database.execSQL("DROP TABLE Servers")

        // временная таблица переименовывается
        database.execSQL("ALTER TABLE Servers_new RENAME TO Servers")
    }
}
