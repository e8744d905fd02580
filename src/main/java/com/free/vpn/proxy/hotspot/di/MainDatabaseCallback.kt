/*
 * Seeds the websites table with six starting rows when Room first creates the database. onCreate
 * does not run for an existing database, so the rows are added once.
 */
package com.free.vpn.proxy.hotspot.di

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class MainDatabaseCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        // added_at counts down from 6 to 1, so the first row listed carries the largest value.
        db.execSQL(
            """INSERT INTO websites(url, icon_url, title, added_at) VALUES
            ('https://facebook.com', NULL, NULL, 6),
            ('https://youtube.com', NULL, NULL, 5),
            ('https://example.com', NULL, NULL, 4),
            ('https://google.com', NULL, NULL, 3),
            ('https://instagram.com', NULL, NULL, 2),
            ('https://pornhub.com', NULL, NULL, 1)"""
        )
    }
}
