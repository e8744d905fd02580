/*
 * Immutable UI state for the subscription screen, covering plans, pay methods, personal servers,
 * errors, the tutorial step and the pending order; every change goes through copy.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

data class SubscriptionState(
    val loadingMessage: UiText? = null,
    val kind: SubscriptionKind = SubscriptionKind.General,
    val items: List<SubscriptionItemVM> = emptyList(),
    val methods: List<PayMethod> = emptyList(),
    val personalServerSubscriptionItems: List<PlanViewState> = emptyList(),
    val personalServers: List<Server> = emptyList(),
    val billingError: Boolean = false,
    val step: TutorialStep? = null,
    val selectedPayMethod: PayMethod = PayMethod.Alipay,
    val order: SubscriptionOrderEvent? = null,
    val orderError: Boolean = false,
) {
    /**
     * Compares kind by identity, so any kind other than the General instance counts; isVip reports
     * the same value.
     */
    val isNotGeneral: Boolean
        get() = kind !== SubscriptionKind.General

    fun isVip(): Boolean = isNotGeneral

    fun withMessage(message: MessageText) = copy(loadingMessage = message)

    fun cleared() = copy(loadingMessage = null)
}
