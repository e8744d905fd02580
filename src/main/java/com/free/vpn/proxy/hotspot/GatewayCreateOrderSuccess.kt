/*
 * Exposes the success property of GatewayCreateOrderResponse as a reusable function reference.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCreateOrderResponse

val GatewayCreateOrderSuccess =
    GatewayCreateOrderResponse::success
