/*
 * Defines the closed set of analytics events for the spin screen as subclasses of UserAction. Each
 * subclass passes a fixed event string to the base constructor, which becomes its actionName, and
 * every subclass reports the group "Spin". Most events are parameterless singleton objects. Three
 * data classes also write one value into the inherited params map when constructed, so their
 * payload travels with the event instance.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/**
 * The name argument is used only to initialize actionName. Because the class is sealed, a `when`
 * over SpinAction can cover every case without an else branch.
 */
sealed class SpinAction(name: String) : UserAction() {

    companion object {
        /**
         * These values are private, so the event strings can only be reached through a subclass's
         * actionName. The string sent is the value, not the constant name: ACT_FREE_COINS_USED
         * sends free_spins_used.
         */
        private const val ACT_FREE_COINS_ENDED_POPUP_DISPLAYED = "free_coins_ended_popup_displayed"
        private const val ACT_FREE_COINS_ENDED_POPUP_CLOSE = "free_coins_ended_popup_close"
        private const val ACT_FREE_COINS_ENDED_POPUP_CONTINUE = "free_coins_ended_popup_continue"
        private const val ACT_WIN_PRIZE_POPUP_DISPLAYED = "win_prize_popup_displayed"
        private const val ACT_WIN_PRIZE_POPUP_CLOSE = "win_prize_popup_close"
        private const val ACT_WIN_PRIZE_POPUP_CONTINUE = "win_prize_popup_continue"
        private const val ACT_SELECT_WECHAT_PAY = "select_wechat_pay"
        private const val ACT_SELECT_ALIPAY = "select_alipay"
        private const val ACT_BUY_CLICK = "buy_click"
        private const val ACT_PAYMENT_SUCCESS = "payment_success"
        private const val ACT_PAYMENT_SUCCESS_OK_CLICK = "payment_success_ok_click"
        private const val ACT_FREE_COINS_USED = "free_spins_used"
        private const val ACT_SPECIAL_GIFT_DISPLAYED = "specialgift_displayed"
        private const val ACT_SPECIAL_GIFT_CLOSE_CLICK = "specialgift_\u0441lose_click"
        private const val ACT_SPECIAL_GIFT_CONTINUE_CLICK = "specialgift_\u0441ontinue_click"
        private const val ACT_SPECIAL_FREE_GIFT_DISPLAYED = "specialoffer_displayed"
        private const val ACT_SPECIAL_FREE_GIFT_CLOSE_CLICK = "specialoffer_close_click"
        private const val ACT_SPECIAL_FREE_GIFT_CONTINUE_CLICK = "specialoffer_continue_click"
        private const val ACT_SPIN_WHEEL_DISPLAYED = "spin_wheel_displayed"
        private const val ACT_SPIN_WHEEL_CLICK = "spin_wheel_\u0441lick"
        private const val ACT_SPIN_WHEEL_RECHARGE = "spin_wheel_recharge"
        private const val ACT_SPIN_WHEEL_CANCEL = "spin_wheel_cancel"
        private const val ACT_SPIN_WHEEL_CLAIMED = "spin_wheel_claimed"
        private const val ACT_SPIN_PURCHASE_SELECTION_DISPLAYED = "spin_purchase_selection_displayed"
        private const val ACT_SPIN_PURCHASE_SELECTION_BACK_CLICK = "spin_purchase_selection_back_click"
        private const val ACT_SPIN_PURCHASE_SELECTION_CONTINUE_CLICK = "spin_purchase_selection_continue_click"

        private const val GROUP_SPIN_SCREEN = "Spin"
        /**
         * PARAM_FREE_COINS_COUNT ("spin_count") and PARAM_SPIN_COUNT ("spincount") are different
         * keys. FreeCoinsUsed and SpinPurchaseSelectionContinueClick therefore report their counts
         * under different names.
         */
        private const val PARAM_FREE_COINS_COUNT = "spin_count"
        private const val PARAM_WON_SUBSCRIPTION = "wonsubscription"
        private const val PARAM_SPIN_COUNT = "spincount"
    }

    /**
     * Objects are singletons, so every report of these events shares one instance, and this class
     * adds nothing to its params.
     */
    object SpinWheelDisplayed : SpinAction(ACT_SPIN_WHEEL_DISPLAYED)
    object SpinWheelRecharge : SpinAction(ACT_SPIN_WHEEL_RECHARGE)
    object SpinWheelClick : SpinAction(ACT_SPIN_WHEEL_CLICK)
    object SpinWheelCancel : SpinAction(ACT_SPIN_WHEEL_CANCEL)
    object SpinWheelClaimed : SpinAction(ACT_SPIN_WHEEL_CLAIMED)

    object SpinPurchaseSelectionDisplayed : SpinAction(ACT_SPIN_PURCHASE_SELECTION_DISPLAYED)

    object SpinPurchaseSelectionBackClick : SpinAction(ACT_SPIN_PURCHASE_SELECTION_BACK_CLICK)


    /**
     * Being a data class, two instances with the same spinCount compare equal. The init write
     * depends on params being set up by the base class, which runs before this block.
     */
    data class SpinPurchaseSelectionContinueClick(
        val spinCount: Int
    ) : SpinAction(ACT_SPIN_PURCHASE_SELECTION_CONTINUE_CLICK) {
        init {
            // The count is stored as decimal text, so spinCount 5 puts "5" under "spincount".
            params[PARAM_SPIN_COUNT] = spinCount.toString()
        }
    }

    object SpecialFreeGiftDisplayed : SpinAction(ACT_SPECIAL_FREE_GIFT_DISPLAYED)

    object SpecialFreeGiftCloseClick : SpinAction(ACT_SPECIAL_FREE_GIFT_CLOSE_CLICK)

    object SpecialFreeGiftContinueClick : SpinAction(ACT_SPECIAL_FREE_GIFT_CONTINUE_CLICK)

    object SpecialGiftDisplayed : SpinAction(ACT_SPECIAL_GIFT_DISPLAYED)

    object SpecialGiftCloseClick : SpinAction(ACT_SPECIAL_GIFT_CLOSE_CLICK)

    object SpecialGiftContinueClick : SpinAction(ACT_SPECIAL_GIFT_CONTINUE_CLICK)

    object FreeCoinsEndedPopupDisplayed : SpinAction(ACT_FREE_COINS_ENDED_POPUP_DISPLAYED)

    object FreeCoinsEndedPopupClose : SpinAction(ACT_FREE_COINS_ENDED_POPUP_CLOSE)

    object FreeCoinsEndedPopupContinue : SpinAction(ACT_FREE_COINS_ENDED_POPUP_CONTINUE)

    data class FreeCoinsUsed(
        val freeCoinsCount: Int
    ) : SpinAction(ACT_FREE_COINS_USED) {
        init {
            // There is no range check here, so a count of -1 is sent as "-1".
            params[PARAM_FREE_COINS_COUNT] = freeCoinsCount.toString()
        }
    }

    data class WinPrizePopupDisplayed(
        val wonSubscription: String
    ) : SpinAction(ACT_WIN_PRIZE_POPUP_DISPLAYED) {
        init {
            // The string is stored as given, with no conversion or validation.
            params[PARAM_WON_SUBSCRIPTION] = wonSubscription
        }
    }

    object WinPrizePopupClose : SpinAction(ACT_WIN_PRIZE_POPUP_CLOSE)

    object WinPrizePopupContinue : SpinAction(ACT_WIN_PRIZE_POPUP_CONTINUE)

    object SelectWechatPay : SpinAction(ACT_SELECT_WECHAT_PAY)

    object SelectAlipay : SpinAction(ACT_SELECT_ALIPAY)

    object BuyClick : SpinAction(ACT_BUY_CLICK)

    object PaymentSuccess : SpinAction(ACT_PAYMENT_SUCCESS)

    object PaymentSuccessOkClick : SpinAction(ACT_PAYMENT_SUCCESS_OK_CLICK)

    /**
     * This returns the same constant for every subclass, so grouping cannot vary per event.
     */
    override val actionGroup: String
        get() = GROUP_SPIN_SCREEN

    /**
     * This is read once at construction and never reassigned.
     */
    override val actionName: String = name
}
