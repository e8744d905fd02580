/*
 * Shows a title-less dialog that the dialog itself marks as not cancelable, telling the user their
 * trial has ended. A metric event is logged when the fragment is created and another when the buy
 * button is tapped. The tap is then handed to the callback and the dialog dismisses itself.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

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

/**
 * All constructor parameters have defaults, so Kotlin also emits a no-arg constructor. When the
 * system recreates this fragment it uses that constructor, and the callback falls back to
 * a callback that does nothing.
 */
class TrialCompletedDialog(
    private val callback: TrialCompletedCallback = TrialCompletedCallback { },
) : BaseDialogFragment(R.layout.dialog_trial_completed) {

    // The binding comes from the layout given to the base class, so it is only usable while the
    // fragment's view exists, which is why it is first touched in onViewCreated.
    private val vb: DialogTrialCompletedBinding by viewBinding(factory = DialogTrialCompletedBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs for every fragment instance, including one the system recreates, so the popup
        // event can be logged more than once for a single trial expiry.
        MetricManager.userActionEvent(TrialAction.TrialExpiredPopup)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title feature is requested on the window of the dialog returned by the base class,
        // before any content is put into that dialog.
        return super.onCreateDialog(savedInstanceState)
            .apply { window?.requestFeature(Window.FEATURE_NO_TITLE) }
            .also { it.setCancelable(false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnBuy.setOnClickListener {
            MetricManager.userActionEvent(TrialAction.TrialExpiredPopupBuy)
            // The callback runs before dismiss(), so it is invoked while the dialog is still
            // showing.
            callback.onBuyClicked()
            dismiss()
        }
    }
}
