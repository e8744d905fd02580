package com.free.vpn.proxy.hotspot

import androidx.room.CoroutinesRoom

// Runs the DAO's callable inside a Room transaction; the result is discarded.
suspend fun runRequestDaoTransaction(manager: ZendeskSupportManager) {

    // The cast throws if requestDao is not a RequestDao_Impl.
    val dao = manager.requestDao as RequestDao_Impl

    CoroutinesRoom.execute(dao.__db, true, RoomCallable(dao, 3))

}
