/*
 * Callable that picks a subscriptions screen reaction by a fixed mode. Mode 0 handles screen
 * events, 1 replaces the plan list, 2 sets the VIP flag on the pay methods adapter, 3 shows the
 * tutorial overlay on the VIP tab, and any other mode records a chosen payment method and reports
 * it. Each branch casts the argument with as, so a mismatched type throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment

internal class SubscriptionsFragmentHandler(
    private val fragment: SubscriptionsFragment,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        when (mode) {
            0 -> {
                val event = p0 as SubscriptionEvent
                // Event types other than ErrorMessage and SubscriptionOrderEvent are ignored.
                if (event is ErrorMessage) {
                    fragment.handleError()
                } else if (event is SubscriptionOrderEvent) {
                    fragment.orderStatus(event.state, event.message)
                }
            }
            1 -> {
                // The element type is not checked; a list holding anything other than SubscriptionItemVM
                // fails only later, in the adapter.
                val items = p0 as List<SubscriptionItemVM>
                fragment.sbsAdapter.viewModels = items
            }
            2 -> {
                val isVipScreen = p0 as Boolean
                fragment.payMethodsAdapter.isVipScreen = isVipScreen
            }
            3 -> {
                val step = p0 as TutorialStep
                // The overlay is anchored to the VIP tab's root view whatever the step.
                val view = fragment.vb.vipTab.root
                fragment.handleTutorialOverlay(view, step)
            }
            else -> {
                val method = p0 as PayMethod
                // The chosen method is stored on the fragment, then reported together with the
                // view model's discount flag, screen types and promo-click flag and the current
                // screen.
                fragment.selectedPayMethod = method
                MetricManager.userActionEvent(
                    PremiumScreenAction.PaymentMethodSelected(
                        fragment.vm.isDiscount(),
                        fragment.vm.getPremiumScreenType(),
                        fragment.vm.getDiscountScreenType(),
                        method,
                        fragment.vm.isFromDiscountPromoClick()
                    ),
                    fragment.getScreen()
                )
            }
        }
        // Returns Unit in every mode.
        return Unit
    }
}
