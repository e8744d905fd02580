/*
 * Holds the app's settings as a single model that Gson can fill from JSON, with each property
 * bound to its JSON key through @SerializedName. Nested feature settings and link strings are
 * nullable, so callers must handle an absent section. A few flags, the four-hour worker interval
 * (240 minutes) and the link strings carry defaults, which apply when the class is built in Kotlin
 * without those arguments.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from their property names, such as "discountPromoConfig_v2" for
 * discountPromoConfig and "lifetime_subscription_promo" for lifetimePromoConfig, so a rename must
 * keep the annotation value. Properties declared with var can be reassigned after parsing, but
 * those declared with val cannot.
 */
data class AppConfig(
    @SerializedName("ads_button")
    val adsButtonConfig: AdsButtonConfig?,
    @SerializedName("serversWorkerIntervalMinutes")
    var serversWorkerIntervalMinutes: Long = 240L,
    @SerializedName("wechatPayDeeplinkAllowed")
    val wechatPayDeeplinkAllowed: Boolean = false,
    @SerializedName("trialConfig")
    val trialConfig: TrialConfig?,
    @SerializedName("lifetime_subscription_promo")
    val lifetimePromoConfig: LifetimeOfferPromoConfig?,
    @SerializedName("discountPromoConfig_v2")
    val discountPromoConfig: DiscountPromoConfig?,
    @SerializedName("promoPopup")
    val promoPopup: PromoPopupConfig?,
    @SerializedName("trialPromoPopup")
    val trialPromoPopup: PromoPopupConfig?,
    @SerializedName("crossPromoConfig")
    val crossPromoConfig: CrossPromoConfig?,
    @SerializedName("zendeskConfig")
    val zendeskConfig: ZendeskConfig?,
    @SerializedName("discount_offer_config")
    val discountOfferConfig: DiscountOfferConfig?,

    @SerializedName("uiError")
    var uiError: UiError?,
    // Serialized as "runtimeEx"
    @SerializedName("runtimeEx")
    var ex: Boolean = false,
    // Serialized as "ipShuffle"
    @SerializedName("ipShuffle")
    var sfl: Boolean = false,
    @SerializedName("share_ref_link")
    var shareRefLink: String? = "",
    @SerializedName("invite_link")
    var inviteLink: String? = "",
    @SerializedName("account_web_link")
    var accountWebLink: String? = "",
    @SerializedName("socketUrl")
    var socketUrl: String? = "",

    @SerializedName("platform_links")
    val platformLinks: PlatformLinks?,
    @SerializedName("vpn_exclude_apps")
    val excludeAppsList: List<String>?
)
