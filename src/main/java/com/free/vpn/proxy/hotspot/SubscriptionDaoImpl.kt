/*
 * Keeps the Room database, with the two statement objects built over it for this DAO.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.RoomDatabase

/** The support messages DAO (SupportMessages table). */
class SubscriptionDaoImpl(@JvmField val db: RoomDatabase) : SupportMessageDao {
    @JvmField
    val insertionAdapter = InsertStatementFactory(this, db, 4)

    @JvmField
    val markReadStatement = ClearStatement(this, db, 2)
}
