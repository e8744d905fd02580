/*
 * SQLite helpers where execSql always throws UnsupportedOperationException and inTransaction
 * always returns false.
 */
package com.free.vpn.proxy.hotspot

import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteStubs {
    @JvmStatic
    fun execSql(db: SupportSQLiteDatabase, sql: String, bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun inTransaction(db: SupportSQLiteDatabase): Boolean = false
}
