package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/**
 * The private constructor means only classes nested inside UserAction can extend it.
 */
abstract class UserAction private constructor() {
    enum class Screen {
        General, Vip
    }

    open val params: MutableMap<String, String> = mutableMapOf()

    abstract fun getActionGroup(): String
    abstract fun getActionName(): String

    companion object {
        const val ACT_SCREEN_LAUNCH = "ScreenLaunch"

        const val K_SPEC_OFFER = "birthdayOffer"
    }
}
