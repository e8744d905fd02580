/*
 * Defines the analytics events for the dedicated-server purchase screen as a sealed family of
 * UserAction subtypes that all share one group name. Events with no data are singleton objects.
 * Events that carry data are data classes: their init blocks add entries to the inherited params
 * map, and some build their action name from constructor arguments.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

sealed class BuyDedicatedServerScreenAction(
    override val actionName: String,
) : UserAction() {

    /**
     * Every subtype reports this same group, so this screen's events can be picked out by group
     * alone.
     */
    override val actionGroup: String = GROUP_BUY_DEDICATED_SCREEN

    object QRShowed : BuyDedicatedServerScreenAction(actionName = ACT_QR_SHOWED)

    object ScreenLaunch : BuyDedicatedServerScreenAction(actionName = "ScreenLaunch")

    object DedicatedPromoPopupShow : BuyDedicatedServerScreenAction(
        ACT_DEDICATED_PROMO_POPUP_SHOWED
    )

    object DedicatedPromoPopupTryServerClick : BuyDedicatedServerScreenAction(
        ACT_DEDICATED_PROMO_POPUP_TRY_SERVER_CLICK
    )

    object DedicatedPromoPopupCancelClick : BuyDedicatedServerScreenAction(
        ACT_DEDICATED_PROMO_POPUP_CANCEL_CLICK
    )

    object SuccessPaymentPopupDisplayed : BuyDedicatedServerScreenAction(
        ACT_SUCCESS_PAYMENT_POPUP_DISPLAYED
    )

    object SuccessPaymentPopupOk : BuyDedicatedServerScreenAction(
        ACT_SUCCESS_PAYMENT_POPUP_OK_BUTTON_CLICK
    )

    object BuyClicked : BuyDedicatedServerScreenAction(
        actionName = ACT_BUY_CLICK
    )

    data class ServerSelected(
        val server: Server,
    ) : BuyDedicatedServerScreenAction(
        actionName = ACT_SERVER_SELECTED,
    ) {
        /**
         * Adds the server's city under the serverName key and its country under serverCountry,
         * once for each instance that is built.
         */
        init {
            params[PARAM_SERVER_NAME] = server.city
            params[PARAM_SERVER_COUNTRY] = server.country
        }
    }

    /**
     * The action name is 1-based, so orderPosition 0 gives "select_offer_1" and orderPosition 2
     * gives "select_offer_3". The plan id and period go into params rather than into the name.
     */
    data class OrderSelected(
        val orderPosition: Int,
        val planId: String,
        val period: String
    ) : BuyDedicatedServerScreenAction(
        actionName = "$ACT_SELECT_ORDER_PREFIX${orderPosition + 1 }",
    ) {
        init {
            params[PARAM_PLAN_ID] = planId
            params[PARAM_PERIOD] = period
        }
    }

    /**
     * Wechat, UnionPay and USDT each get their own action name. Any other PayMethod value is
     * reported as select_alipay.
     */
    data class PaymentMethodSelected(
        val paymentMethod: PayMethod
    ) : BuyDedicatedServerScreenAction(
        actionName = when(paymentMethod) {
            PayMethod.Wechat -> ACT_SELECT_WECHAT
            PayMethod.UnionPay -> ACT_SELECT_UNION
            PayMethod.USDT -> ACT_SELECT_CRYPTO
            else -> ACT_SELECT_ALIPAY
        }
    )

    /**
     * These constants are private, so the names and keys are reachable only through the subtypes
     * above.
     */
    companion object {
        // Action groups
        private const val GROUP_BUY_DEDICATED_SCREEN = "BuyDedicatedServer"

        // Actions
        private const val ACT_BUY_CLICK = "buy_click"
        private const val ACT_SERVER_SELECTED = "server_selected"
        private const val ACT_QR_SHOWED = "QRShowed"
        private const val ACT_DEDICATED_PROMO_POPUP_SHOWED = "dedicated_promo_popup_showed"
        private const val ACT_DEDICATED_PROMO_POPUP_TRY_SERVER_CLICK =
            "dedicated_promo_popup_try_server_click"
        private const val ACT_DEDICATED_PROMO_POPUP_CANCEL_CLICK =
            "dedicated_promo_popup_cancel_click"
        private const val ACT_SUCCESS_PAYMENT_POPUP_DISPLAYED = "success_payment_popup_displayed"
        private const val ACT_SUCCESS_PAYMENT_POPUP_OK_BUTTON_CLICK =
            "success_payment_popup_ok_button_click"

        // OrderSelected completes this prefix with the 1-based order position.
        private const val ACT_SELECT_ORDER_PREFIX = "select_offer_"
        private const val ACT_SELECT_WECHAT = "select_wechat"
        private const val ACT_SELECT_UNION = "select_union"
        private const val ACT_SELECT_CRYPTO = "select_crypto"
        private const val ACT_SELECT_ALIPAY = "select_alipay"

        // Params
        private const val PARAM_SERVER_NAME = "serverName"
        private const val PARAM_SERVER_COUNTRY = "serverCountry"
        private const val PARAM_PLAN_ID = "planId"
        private const val PARAM_PERIOD = "period"
    }
}
