/*
 * Carries the outcome of a payment status check in mutable fields that start in an unpaid,
 * unidentified state. The secondary constructor fills in only the processing type and trade state
 * from a Dalizf check response.
 */
package com.free.vpn.proxy.hotspot.data.model.billing

import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckResponse

class UnifiedPayStatusResponse (val currency: String) {
    var loginAction: Boolean = false
    var transactionId: String = ""
    var alipayTransactionId: String = ""
    var tradeState: TradeState = TradeState.NOTPAY
    var processingType: Processing = Processing.Undefined
    var clickhouseOrderData: StatsCheckOrderResponse? = null
    var mchid: String = ""
    var processingId: String = ""
    var authToken: String = ""

    constructor(currency: String, response: DalizfCheckResponse?) : this(currency) {
        processingType = Processing.Dalizf
        // A null response or a null status parses to NOTPAY, and fields such as transactionId stay
        // empty.
        tradeState = TradeState.parse(response?.tradeStatus)
    }

}
