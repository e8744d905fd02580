/*
 * Shows a non-cancelable confirmation popup after a successful payment. The four constructor
 * values describe the purchase context. They are sent twice: once in the displayed event when the
 * view is created, and again in the OK event. The OK button routes through the static companion
 * handler, which logs, invokes the callback (a no-op by default), then dismisses.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.getDimensionInPixelSize
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.PremiumScreenType
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.SpecialOfferType
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.SuccessPaymentPopupDisplayed
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.SuccessPaymentPopupOk
import com.free.vpn.proxy.hotspot.databinding.DialogSubscriptionAcceptedBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class SubscriptionAcceptedDialog(
    val isDiscount: Boolean,
    val screenType: PremiumScreenType,
    val discountScreenType: SpecialOfferType,
    val specialPromo: Boolean,
    private val callback: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_subscription_accepted) {

    private val vb by viewBinding { DialogSubscriptionAcceptedBinding.bind(it) }

    // Overrides the base dialog width with a value computed once, at construction, from 260.
    override val width: Int = getDimensionInPixelSize(260)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Disables back-press and outside-touch dismissal, so the OK button is the exit this
            // code wires up.
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MetricManager.userActionEvent(
            SuccessPaymentPopupDisplayed(
                isDiscount = isDiscount,
                screen = screenType,
                offerScreen = discountScreenType,
                isSpecOffer = specialPromo,
            )
        )

        // Passes this dialog instance and the clicked view to the static handler, which reads the
        // dialog's fields.
        vb.btnOk.setOnClickListener { onOkClick(this@SubscriptionAcceptedDialog, it) }
    }

    companion object {
        /** ClickRouter 4: btn_ok. */
        @JvmStatic
        fun onOkClick(dialog: SubscriptionAcceptedDialog?, v: View?) {
            // The purchase fields, the callback and dismiss below all resolve against the passed
            // dialog, so it must be non-null.
            with(dialog!!) {
                MetricManager.userActionEvent(
                    SuccessPaymentPopupOk(
                        isDiscount = isDiscount,
                        screen = screenType,
                        offerScreen = discountScreenType,
                        isSpecOffer = specialPromo
                    )
                )
                // The callback runs before dismissal.
                callback()
                dismiss()
            }
        }
    }
}
