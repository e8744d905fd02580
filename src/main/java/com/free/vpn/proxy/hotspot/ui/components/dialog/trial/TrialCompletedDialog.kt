/*
 * Shows a dialog that tells the user the trial is over and offers one buy button; it cannot be
 * cancelled. Creating it logs the TrialExpiredPopup event. A tap on the button goes through the
 * static onBuyClick, which logs the buy event, calls the callback given at construction, then
 * dismisses. The default callback does nothing, so without one the tap only logs and closes.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.trial

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TrialCompletedCallback
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.TrialAction
import com.free.vpn.proxy.hotspot.databinding.DialogTrialCompletedBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class TrialCompletedDialog(
    private val callback: TrialCompletedCallback = TrialCompletedCallback { }
) : BaseDialogFragment(R.layout.dialog_trial_completed) {

    private val vb by viewBinding(DialogTrialCompletedBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MetricManager.userActionEvent(TrialAction.TrialExpiredPopup)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, so it is done right after
        // the base class builds the dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The back key and outside taps will not close it; the buy button is the control here that
        // dismisses it.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnBuy.setOnClickListener { onBuyClick(this@TrialCompletedDialog, it) }
    }

    companion object {
        /** ClickRouter 15: btn_buy. */
        @JvmStatic
        fun onBuyClick(dialog: TrialCompletedDialog?, v: View?) {
            // The dialog argument must be non-null, or the !! throws before anything is logged.
            // The event is logged first, then the callback runs, then the dialog dismisses.
            with(dialog!!) {
                MetricManager.userActionEvent(TrialAction.TrialExpiredPopupBuy)
                callback.onBuyClicked()
                dismiss()
            }
        }
    }
}
