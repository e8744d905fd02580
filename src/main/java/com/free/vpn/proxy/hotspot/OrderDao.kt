package com.free.vpn.proxy.hotspot

import io.reactivex.Completable
import io.reactivex.Single

/** Orders the app created with a payment processing, and their payment state. */
interface OrderDao {
    fun save(order: OrderEntity): Completable

    /** Orders still waiting for payment ("NOTPAY"). */
    fun getNotPayedOrders(): Single<List<OrderEntity>>

    /** Paid orders whose postback was not sent yet. */
    fun getOrdersForPostBack(): Single<List<OrderEntity>>

    fun markAsSend(orderId: String): Completable

    fun markAsSuccess(orderId: String): Completable

    fun markDatafeedTracked(orderId: String): Completable

    fun markAsClosed(orderId: String): Completable
}
