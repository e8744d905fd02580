package com.free.vpn.proxy.hotspot

/** The orders DAO, set at start-up for the payment providers that are not built by the component. */
object DaoHolder {
    lateinit var orderDao: OrderDao
}
