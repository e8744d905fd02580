/*
 * Marks where the subscription screen was opened from; kept through shrinking.
 */
package com.free.vpn.proxy.hotspot.ui.billing

import androidx.annotation.Keep

@Keep
enum class SbsScreenLaunchOrigin {
	Default,
	OfferPageGPT,
	GptTrialExpiredPopup,
	PushNotification,
	Servers,
	Preoffer,
	PreofferBigDiscountPopup,
	PromoBanner
}
