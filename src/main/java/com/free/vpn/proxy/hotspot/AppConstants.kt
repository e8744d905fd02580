package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.CurrencyModel

object AppConstants {
    /** Currency multipliers (USD based) used while no billing config is loaded. */
    val CURRENCIES: List<CurrencyModel> = listOf(
        CurrencyModel("USD", 1.0f),
        CurrencyModel("CNY", 7.2f),
    )
}
