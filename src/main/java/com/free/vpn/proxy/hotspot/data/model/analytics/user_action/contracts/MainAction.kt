/*
 * Defines the fixed set of main-screen analytics events, each with an action name, the group
 * "Main" and the params map inherited from UserAction. Construction fills params in order: the
 * MainAction init stores the birthdayOffer flag from specOffer, then a subclass init may add a
 * location or overwrite that flag. Singleton objects cover events without data, and data classes
 * carry a location.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/**
 * specOffer defaults to false, so here only the entries passing specOffer = true report
 * birthdayOffer as "true".
 */
sealed class MainAction(
    override val actionName: String, val specOffer: Boolean = false
) : UserAction() {
    override val actionGroup: String = GROUP_MAIN

    /**
     * Runs after UserAction's constructor and before any subclass init, so a subclass can
     * overwrite this key. The Boolean is stored as the string "true" or "false".
     */
    init {
        params["birthdayOffer"] = specOffer.toString()
    }

    object ScreenLaunch : MainAction("ScreenLaunch")
    object ClickAccount : MainAction(ACT_CLICK_ACCOUNT)
    object ClickLocation : MainAction(ACT_CLICK_LOCATION)
    object ClickGeneralTabLocation : MainAction(ACT_CLICK_GENERAL_TAB_LOCATION)
    object ClickVipTabLocation : MainAction(ACT_CLICK_VIP_TAB_LOCATION)
    object ClickOptimalServer : MainAction(ACT_CLICK_OPTIMAL_SERVER)
    object ClickConnect : MainAction(ACT_CLICK_CONNECT)
    object SpinClick : MainAction(ACT_SPIN_CLICK)
    object AdsButtonClick : MainAction(ACT_ADS_BUTTON_CLICK)
    /**
     * Equality uses only location, so two selections of the same location compare equal.
     */
    data class GeneralLocationSelected(val location: String) :
        MainAction(ACT_GENERAL_LOCATION_SELECTED) {
        init {
            params[K_LOCATION] = location
        }
    }

    data class VipLocationSelected(val location: String) :
        MainAction(ACT_VIP_LOCATION_SELECTED) {
        init {
            params[K_LOCATION] = location
        }
    }

    object SpecOfferShow : MainAction(ACT_SPECIAL_OFFER_SHOW, specOffer = true)
    object SpecOfferClick : MainAction(ACT_SPECIAL_OFFER_CLICK, specOffer = true)
    object SpecOfferMenuShow : MainAction(ACT_SPECIAL_OFFER_MENU_SHOW, specOffer = true)
    object SpecOfferMenuClick : MainAction(ACT_SPECIAL_OFFER_MENU_CLICK, specOffer = true)
    /**
     * Keeps the default specOffer = false, so the parent init first stores "false" and this init
     * replaces it with "true".
     */
    object NewYearClick : MainAction(ACT_NEW_YEAR_CLICK) {
        init { params["birthdayOffer"] = "true" }
    }
    object NewYearMenuClick : MainAction(ACT_NEW_YEAR_MENU_CLICK) {
        init { params["birthdayOffer"] = "true" }
    }

    /**
     * The names are private, so callers choose an event by subtype rather than by string.
     */
    companion object {
        private const val GROUP_MAIN = "Main"
        private const val K_LOCATION = "location"

        private const val ACT_CLICK_ACCOUNT = "account_click"
        private const val ACT_CLICK_LOCATION = "change_server_click"
        private const val ACT_CLICK_GENERAL_TAB_LOCATION = "general_tab_location"
        private const val ACT_CLICK_VIP_TAB_LOCATION = "vip_tab_location"
        private const val ACT_CLICK_OPTIMAL_SERVER = "optimal_server_button_click"
        private const val ACT_CLICK_CONNECT = "connect_button_click"
        private const val ACT_SPIN_CLICK = "spin_click"
        private const val ACT_ADS_BUTTON_CLICK = "ads_click"

        private const val ACT_GENERAL_LOCATION_SELECTED = "general_location_selected"
        private const val ACT_VIP_LOCATION_SELECTED = "vip_location_selected"
        private const val ACT_LOCATION_SELECTED = "location_selected"

        private const val ACT_SPECIAL_OFFER_SHOW = "special_offer_show"
        private const val ACT_SPECIAL_OFFER_CLICK = "special_offer_click"
        private const val ACT_SPECIAL_OFFER_MENU_SHOW = "special_offer_menu_show"
        private const val ACT_SPECIAL_OFFER_MENU_CLICK = "special_offer_menu_click"
        private const val ACT_NEW_YEAR_CLICK = "newyear_click"
        private const val ACT_NEW_YEAR_MENU_CLICK = "newyear_menu_click"
    }

}
