package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.billing.subscription.normal.SubscriptionsFragment

/**
 * A pay method picked on the paywall: it becomes the order's method and the view model's choice,
 * and is logged with the screen's discount and type values. The index is kept as R8 merged it.
 */
internal class PayMethodSelectLambda(
    private val fragment: SubscriptionsFragment,
    private val index: Int,
) : (PayMethod) -> Unit {

    override fun invoke(method: PayMethod) {
        fragment.selectedPayMethod = method
        fragment.vm.selectPayMethod(method)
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
