/*
 * Each constant pairs a postback event with a fixed key string of the form name=1, exposed through
 * key.
 */
package com.free.vpn.proxy.hotspot.domain.feature.metric.adwords.model

enum class PostBackType(val key: String) {
    FIRST_OPEN("firstopenand=1"),
    PURCHASE("purchaseand=1"),
    DOUBLE_PURCHASE("DoublePurchase=1"),
    SBS_SELECTED("subscrselected=1"),
    PAY_REQUEST("payrequest=1"),
    TRIAL_COMPLETED("trialcompleted=1")
}
