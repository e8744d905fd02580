/*
 * Shows a popup for the end of the daily trial, with buy and close buttons, that cannot be
 * cancelled. Hilt injects the trial state manager before onCreate. onViewCreated reads the current
 * daily state from that manager to put the hours duration in the subtitle. Creating it logs
 * TrialDailyExpiredPopup1. OK logs the buy event, runs onOkClicked and dismisses; close runs
 * onCancelClicked and dismisses without logging.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.trial

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TrialSessionState
import com.free.vpn.proxy.hotspot.TrialStateManager
import com.free.vpn.proxy.hotspot.TrialViewModel
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.TrialAction
import com.free.vpn.proxy.hotspot.databinding.DialogTrialDailyExpired1Binding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrialDailyExpiredDialogType1(
    private val onOkClicked: () -> Unit,
    private val onCancelClicked: () -> Unit,
) : Hilt_TrialDailyExpiredDialogType1(R.layout.dialog_trial_daily_expired_1) {

    private val vb by viewBinding(DialogTrialDailyExpired1Binding::bind)
    /**
     * Leaves 40 dp in total below maxWidth, converted to pixels; for example, a 1080 px maxWidth
     * at density 2 gives 1000.
     */
    override val width: Number = maxWidth - dpToPx(40)

    @Inject
    lateinit var trialSessionController: TrialStateManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MetricManager.userActionEvent(TrialAction.TrialDailyExpiredPopup1)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps are ignored, so only the two buttons close the popup.
        dialog.setCancelable(false)
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the injected manager to be a TrialViewModel and the daily flow's current value
        // to be a TrialSessionState. The value is read once, so later state changes do not update
        // the subtitle while it is shown.
        val durationMillis = ((trialSessionController as TrialViewModel).dailyStateFlow.value as TrialSessionState).hoursDuration
        // The hours value fills the format argument of trial_hours_subtitle.
        vb.subtitle.setText(getString(R.string.trial_hours_subtitle, durationMillis))
        vb.btnOk.setOnClickListener {
            MetricManager.userActionEvent(TrialAction.TrialDailyExpiredPopup1Buy)
            onOkClicked()
            dismiss()
        }
        vb.btnClose.setOnClickListener {
            onCancelClicked()
            dismiss()
        }

    }
}
