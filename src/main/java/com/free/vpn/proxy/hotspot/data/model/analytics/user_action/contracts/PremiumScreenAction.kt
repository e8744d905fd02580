/*
 * Builds analytics events for the premium purchase screen. Each nested data class passes the
 * shared screen context and an action name up to the sealed base. The base's init block then
 * writes the screen type, offer type and special-offer flag into the params map. The action group
 * is fixed for all of them. Only OrderSelected and PaymentMethodSelected compute their action name
 * from their own fields. The rest use a fixed constant.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

import com.free.vpn.proxy.hotspot.concatInt
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod

/**
 * The private constructor means only the nested subclasses below can create instances. Each
 * subclass supplies its own actionName, so callers never pick it directly.
 */
sealed class PremiumScreenAction private constructor(
    val isDiscountScreen: Boolean,
    val screenType: PremiumScreenType,
    val offerScreenType: SpecialOfferType,
    val specOffer: Boolean,
    override val actionName: String,
) : UserAction() {

    /**
     * The key is the value logged as offerScreenType. None logs an empty string rather than
     * omitting the parameter.
     */
    enum class SpecialOfferType(val key: String) {
        SbsExpired("sub_expired"),
        SbsEnding("sub_ending"),
        TrialExpired("free_expired"),
        None(""),
    }

    /**
     * Constants are logged by their name lowercased. For example, PopUp75 becomes "popup75" and
     * popup_system75 stays unchanged. Renaming a constant therefore changes the logged value.
     */
    enum class PremiumScreenType {
        Default,
        SpecialOffer,
        Preoffer,
        PopUp75,
        discount75,
        discount50,
        popup_system75,
    }


    /**
     * Every subclass reports under the same group, "PremiumPlan".
     */
    override val actionGroup = GROUP_PREMIUM_SCREEN

    data class ScreenLaunch(
        val isDiscount: Boolean,
        val screen: PremiumScreenType,
        val offerScreen: SpecialOfferType,
        val isSpecOffer: Boolean,
    ) : PremiumScreenAction(
        isDiscount,
        screen,
        offerScreen,
        isSpecOffer,
        "ScreenLaunch",
    )

    /**
     * orderPosition is zero-based, while the action name is one-based. Position 0 passes 1 to
     * concatInt together with the "select_offer_" prefix.
     */
    data class OrderSelected(
        val isDiscount: Boolean,
        val screen: PremiumScreenType,
        val offerScreen: SpecialOfferType,
        val orderPosition: Int,
        val isSpecOffer: Boolean,
    ) : PremiumScreenAction(
        isDiscount,
        screen,
        offerScreen,
        isSpecOffer,
        concatInt(ACT_SELECT_ORDER_PREFIX, orderPosition + 1),
    )

    /**
     * The action name depends only on paymentMethod. The other fields just feed the shared
     * parameters.
     */
    data class PaymentMethodSelected(
        val isDiscount: Boolean,
        val screen: PremiumScreenType,
        val offerScreen: SpecialOfferType,
        val paymentMethod: PayMethod,
        val isSpecOffer: Boolean,
    ) : PremiumScreenAction(
        isDiscount,
        screen,
        offerScreen,
        isSpecOffer,
        when (paymentMethod) {
            /**
             * Only Wechat, UnionPay and USDT get their own names. Any other PayMethod value falls
             * to the else branch and is logged as select_alipay.
             */
            PayMethod.Wechat -> ACT_SELECT_WECHAT
            PayMethod.UnionPay -> ACT_SELECT_UNION
            PayMethod.USDT -> ACT_SELECT_CRYPTO
            else -> ACT_SELECT_ALIPAY
        },
    )

    data class BuyClicked(
        val isDiscount: Boolean,
        val screen: PremiumScreenType,
        val offerScreen: SpecialOfferType,
        val isSpecOffer: Boolean,
    ) : PremiumScreenAction(
        isDiscount,
        screen,
        offerScreen,
        isSpecOffer,
        ACT_BUY_CLICK,
    )

    data class BackClicked(
        val isDiscount: Boolean,
        val screen: PremiumScreenType,
        val offerScreen: SpecialOfferType,
        val isSpecOffer: Boolean,
    ) : PremiumScreenAction(
        isDiscount,
        screen,
        offerScreen,
        isSpecOffer,
        ACT_BACK_CLICK,
    )

    data class ExitClicked(
        val isDiscount: Boolean,
        val screen: PremiumScreenType,
        val offerScreen: SpecialOfferType,
        val isSpecOffer: Boolean,
    ) : PremiumScreenAction(
        isDiscount,
        screen,
        offerScreen,
        isSpecOffer,
        ACT_EXIT_CLICK,
    )

    /**
     * Unlike the other fixed names, this action name is camel case ("QRShowed").
     */
    data class QRShowed(
        val isDiscount: Boolean,
        val screen: PremiumScreenType,
        val offerScreen: SpecialOfferType,
        val isSpecOffer: Boolean,
    ) : PremiumScreenAction(
        isDiscount,
        screen,
        offerScreen,
        isSpecOffer,
        ACT_QR_SHOWED,
    )

    data class ContinueClicked(
        val isDiscount: Boolean,
        val screen: PremiumScreenType,
        val offerScreen: SpecialOfferType,
        val isSpecOffer: Boolean,
    ) : PremiumScreenAction(
        isDiscount,
        screen,
        offerScreen,
        isSpecOffer,
        ACT_CONTINUE_CLICK,
    )

    data class SuccessPaymentPopupDisplayed(
        val isDiscount: Boolean,
        val screen: PremiumScreenType,
        val offerScreen: SpecialOfferType,
        val isSpecOffer: Boolean,
    ) : PremiumScreenAction(
        isDiscount,
        screen,
        offerScreen,
        isSpecOffer,
        ACT_SUCCESS_PAYMENT_POPUP_DISPLAYED,
    )

    data class SuccessPaymentPopupOk(
        val isDiscount: Boolean,
        val screen: PremiumScreenType,
        val offerScreen: SpecialOfferType,
        val isSpecOffer: Boolean,
    ) : PremiumScreenAction(
        isDiscount,
        screen,
        offerScreen,
        isSpecOffer,
        ACT_SUCCESS_PAYMENT_POPUP_OK_BUTTON_CLICK,
    )


    /**
     * The base init runs before subclass properties are set. It reads only the values passed to
     * the base constructor, so every subclass gets these three entries.
     */
    init {
        params["screenType"] = screenType.name.lowercase()
        params["offerScreenType"] = offerScreenType.key
        // The special-offer flag is logged under the key "birthdayOffer" as the text "true" or
        // "false".
        params["birthdayOffer"] = specOffer.toString()
    }

    /**
     * These names are private, so only this sealed hierarchy can use them. The init block writes
     * literal keys rather than PARAM_SCREEN_TYPE and PARAM_OFFER_SCREEN_TYPE. Changing those
     * constants alone would not change the logged keys.
     */
    companion object {
        private const val GROUP_PREMIUM_SCREEN = "PremiumPlan"
        private const val PARAM_SCREEN_TYPE = "screenType"
        private const val PARAM_OFFER_SCREEN_TYPE = "offerScreenType"
        private const val ACT_SELECT_WECHAT = "select_wechat"
        private const val ACT_SELECT_ALIPAY = "select_alipay"
        private const val ACT_SELECT_ORDER_PREFIX = "select_offer_"
        private const val ACT_BUY_CLICK = "buy_click"
        private const val ACT_QR_SHOWED = "QRShowed"
        private const val ACT_BACK_CLICK = "back_click"
        private const val ACT_EXIT_CLICK = "exit_click"
        private const val ACT_SELECT_UNION = "select_union"
        private const val ACT_SELECT_CRYPTO = "select_crypto"
        private const val ACT_CONTINUE_CLICK = "continue_click"
        private const val ACT_SUCCESS_PAYMENT_POPUP_DISPLAYED = "success_payment_popup_displayed"
        private const val ACT_SUCCESS_PAYMENT_POPUP_OK_BUTTON_CLICK =
            "success_payment_popup_ok_button_click"
    }

}
