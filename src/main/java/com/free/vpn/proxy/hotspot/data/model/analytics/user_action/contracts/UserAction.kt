/*
 * Base type for analytics user actions. Each subclass supplies its group and name, and may add
 * string parameters to the shared mutable params map.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

abstract class UserAction {
    enum class Screen {
        General, Vip
    }

    open val params: MutableMap<String, String> = mutableMapOf()

    abstract val actionGroup: String
    abstract val actionName: String

    companion object {
        const val ACT_SCREEN_LAUNCH = "ScreenLaunch"

        const val K_SPEC_OFFER = "birthdayOffer"
    }
}
