/*
 * Shows a discount offer pop-up and sends premium-screen metric events for it, each tagged PopUp75
 * with SpecialOfferType.None. The launch event goes out once the view exists. Each button then
 * runs its caller-supplied lambda and dismisses the dialog. Beyond the metric calls and dismissal,
 * the dialog does nothing with either choice; the caller's lambdas decide what confirming or
 * closing means.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction
import com.free.vpn.proxy.hotspot.databinding.DialogGrabDiscountBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class GrabDiscountDialog(
    private val onConfirmButtonClicked: () -> Unit,
    private val onCloseButtonClicked: () -> Unit
) : BaseDialogFragment(R.layout.dialog_grab_discount) {
    /**
     * 40 dp narrower than maxWidth; e.g. a max of 1080 px with 40 dp at 120 px gives 960 px.
     */
    override val width: Number = maxWidth - 40.dpToPx()

    /**
     * Binding over the inflated layout; it is used only in onViewCreated and in the click
     * listeners that method installs, when the view exists.
     */
    private val vb by viewBinding(DialogGrabDiscountBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because DialogFragment reads it when it builds the dialog,
        // which happens later.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132082698)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vb) {
            // Sent on every onViewCreated, so a recreated view reports another launch.
            MetricManager.userActionEvent(
                PremiumScreenAction.ScreenLaunch(
                    true,
                    PremiumScreenAction.PremiumScreenType.PopUp75,
                    PremiumScreenAction.SpecialOfferType.None,
                    true,
                )
            )

            btnClose.setOnClickListener {
                MetricManager.userActionEvent(
                    PremiumScreenAction.ExitClicked(
                        true,
                        PremiumScreenAction.PremiumScreenType.PopUp75,
                        PremiumScreenAction.SpecialOfferType.None,
                        true,
                    )
                )

                // The callback runs before dismiss(), while the dialog is still showing.
                onCloseButtonClicked()

                dismiss()
            }

            btnGrabDiscount.setOnClickListener {
                // The event is created but not sent
                PremiumScreenAction.ContinueClicked(
                    true,
                    PremiumScreenAction.PremiumScreenType.PopUp75,
                    PremiumScreenAction.SpecialOfferType.None,
                    true,
                )

                onConfirmButtonClicked()

                dismiss()
            }
        }
    }

}
