package com.free.vpn.proxy.hotspot

import androidx.room.CoroutinesRoom

// Runs the DAO's callable inside a Room transaction; the result is discarded.
suspend fun runRequestDaoTransaction(manager: ZendeskSupportManager) {

    // The cast throws if dao is not a SubscriptionDaoImpl.
    val dao = manager.dao as SubscriptionDaoImpl

    CoroutinesRoom.execute(dao.db, true, DaoCallable(dao, 3))

}
