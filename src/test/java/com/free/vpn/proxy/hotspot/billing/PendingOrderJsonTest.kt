/*
 * Round-trips an Order through Gson to check how its processingType is written and how it reads
 * back. roundTrip returns both the JSON text and the parsed Order, so one test can inspect each of
 * them.
 */
package com.free.vpn.proxy.hotspot.billing

import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** A pending order kept as JSON comes back with the same processing, so the order check picks the right processor. */
class PendingOrderJsonTest {
    private fun roundTrip(processing: Processing): Pair<String, Order> {
        val json = Gson().toJson(Order("S1", "month", "month", 9.99f, orderRef = "R1", processingType = processing))
        return json to Gson().fromJson(json, Order::class.java)
    }

    @Test
    fun processingSurvivesTheStoredJson() {
        // assertSame requires XXPay to come back as the very same object, not as an equal copy.
        assertSame(Processing.XXPay, roundTrip(Processing.XXPay).second.processingType)

        val (json, gateway) = roundTrip(Processing.GatewayPay("alipay"))
        // GatewayPay("alipay") is written as the single string "gateway_alipay".
        assertTrue(json.contains("\"processingType\":\"gateway_alipay\""))
        assertEquals(Processing.GatewayPay("alipay"), gateway.processingType)
        assertEquals("R1", gateway.orderRef)

        // An unrecognised processing string reads back as Processing.Undefined instead of failing
        // the parse.
        val unknown = Gson().fromJson(json.replace("gateway_alipay", "nopay"), Order::class.java)
        assertSame(Processing.Undefined, unknown.processingType)
    }
}
