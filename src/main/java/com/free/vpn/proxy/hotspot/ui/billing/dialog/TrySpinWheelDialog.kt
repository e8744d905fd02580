/*
 * Shows a non-cancelable popup inviting the user to spin the wheel, with an injected config store.
 * A free-coins flag read from that store selects between the free-gift and regular-gift variants.
 * The flag picks the display event, the title, the description, and both click events. Close runs
 * onClose and Try runs onTry, each followed by dismiss.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.free.vpn.proxy.hotspot.AppConfigStore
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.getDimensionInPixelSize
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SpinAction
import com.free.vpn.proxy.hotspot.databinding.DialogTrySpinWheelBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrySpinWheelDialog(
    val onTry: () -> Unit,
    val onClose: () -> Unit
) : Hilt_TrySpinWheelDialog(R.layout.dialog_try_spin_wheel) {

    @Inject
    lateinit var settingsStore: AppConfigStore

    private val vb by viewBinding { DialogTrySpinWheelBinding.bind(it) }

    override val width: Int = getDimensionInPixelSize(360)

    /**
     * The getter queries the store on every access rather than caching. Each event and text choice
     * below therefore reflects the store's state at the moment it is read.
     */
    val isFreeCoinsEnabled: Boolean
        get() = settingsStore.isFreeCoinsAvailable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Disables back-press and outside-touch dismissal, leaving the close and try buttons
            // as the exits set up here.
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the display event variant that matches the current free-coins state.
        MetricManager.userActionEvent(if (isFreeCoinsEnabled) SpinAction.SpecialFreeGiftDisplayed else SpinAction.SpecialGiftDisplayed)

        with(vb) {
            btnClose.setOnClickListener {
                MetricManager.userActionEvent(
                    if (isFreeCoinsEnabled) SpinAction.SpecialFreeGiftCloseClick else SpinAction.SpecialGiftCloseClick
                )

                onClose()
                dismiss()
            }
            // The title and description use the same flag as the events, so the text shown matches
            // the variant being logged.
            title.text = getString(if (isFreeCoinsEnabled) R.string.get_free_spin_title else R.string.try_spin_wheel_title)
            desc.text = getString(if (isFreeCoinsEnabled) R.string.get_free_spin_description else R.string.try_spin_wheel_description)
            tryNowButton.setOnClickListener {
                MetricManager.userActionEvent(
                    if (isFreeCoinsEnabled) SpinAction.SpecialFreeGiftContinueClick else SpinAction.SpecialGiftContinueClick
                )

                onTry()
                dismiss()
            }
        }
    }
}
