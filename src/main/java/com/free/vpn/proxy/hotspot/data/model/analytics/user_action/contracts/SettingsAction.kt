/*
 * Defines the fixed set of settings-screen analytics actions as singleton objects under one sealed
 * type. Each object passes its action name up through the private constructor. The group comes
 * from a single getter, so all of them report "Settings".
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

sealed class SettingsAction private constructor(
    override val actionName: String
) : UserAction() {

    /**
     * Computed on each read from a companion constant rather than stored, so the nested objects
     * never hold their own group value.
     */
    override val actionGroup: String get() = GROUP_SETTINGS

    /**
     * Unlike the other actions here, the launch name is a PascalCase literal written inline rather
     * than a snake_case constant from the companion.
     */
    object ScreenLaunch : SettingsAction("ScreenLaunch")
    object ServerLocationOn : SettingsAction(ACT_SERVER_LOCATION_ON)
    object ServerLocationOff : SettingsAction(ACT_SERVER_LOCATION_OFF)
    object BrowserShortcutOn : SettingsAction(ACT_BROWSER_SHORTCUT_ON)
    object BrowserShortcutOff : SettingsAction(ACT_BROWSER_SHORTCUT_OFF)
    object SplitTunOn : SettingsAction(ACT_SPLIT_TUN_ON)
    object SplitTunOff : SettingsAction(ACT_SPLIT_TUN_OFF)
    object SplitTunExludedApp : SettingsAction(ACT_SPLIT_TUN_EXCLUDED_APP)
    object GptOn : SettingsAction(ACT_GPT_ON)
    object GptOff : SettingsAction(ACT_GPT_OFF)

    companion object {
        private const val GROUP_SETTINGS = "Settings"
        private const val ACT_BROWSER_SHORTCUT_OFF = "browser_shortcut_off"
        private const val ACT_BROWSER_SHORTCUT_ON = "browser_shortcut_on"
        private const val ACT_SERVER_LOCATION_OFF = "server_location_off"
        private const val ACT_SERVER_LOCATION_ON = "server_location_on"
        private const val ACT_SPLIT_TUN_OFF = "split_tun_off"
        private const val ACT_SPLIT_TUN_ON = "split_tun_on"
        private const val ACT_SPLIT_TUN_EXCLUDED_APP = "split_tun_excluded_app"
        private const val ACT_GPT_OFF = "gpt_off"
        private const val ACT_GPT_ON = "gpt_on"
    }

}
