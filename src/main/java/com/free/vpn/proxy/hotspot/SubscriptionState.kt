package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PayMethod

data class SubscriptionState(
    val loadingMessage: UiText?,
    val listType: SubscriptionType,
    val items: List<Product>,
    val allowedPaymentMethods: List<PayMethod>,
    val personalServerSubscriptionItems: List<Product>,
    val personalServers: List<PersonalServerInfo>,
    val billingError: Boolean,
    val step: TutorialStep?
) : ViewState {
    /**
     * Identity check, true for every list type except General.
     */
    val isNotGeneral: Boolean
        get() = listType !== SubscriptionType.General

    /**
     * State is immutable, so message changes return copies.
     */
    fun withMessage(message: MessageText) = copy(loadingMessage = message)

    fun cleared() = copy(loadingMessage = null)
}
