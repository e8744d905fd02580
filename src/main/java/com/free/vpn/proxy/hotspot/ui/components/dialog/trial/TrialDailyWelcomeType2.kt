/*
 * Shows a welcome dialog for the daily trial, fills its subtitle from the current daily trial
 * state, and routes its two buttons to callbacks passed in by the caller. A show metric is sent in
 * onCreate and a buy metric on the OK button; the close button sends no metric. Each button calls
 * its callback first and then dismisses, so the callback runs before the dismissal is requested.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.trial

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TrialStateManager
import com.free.vpn.proxy.hotspot.TrialViewModel
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.TrialAction
import com.free.vpn.proxy.hotspot.databinding.DialogTrialDailyWelcome2Binding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrialDailyWelcomeType2(
    private val onOkClicked: () -> Unit,
    private val onCancelClicked: () -> Unit
) : Hilt_TrialDailyWelcomeType2(R.layout.dialog_trial_daily_welcome_2) {

    /**
     * Hilt injects this field, and onViewCreated casts it to TrialViewModel, so binding any other
     * TrialStateManager implementation throws ClassCastException there.
     */
    @Inject
    lateinit var trialSessionController: TrialStateManager

    private val vb by viewBinding(DialogTrialDailyWelcome2Binding::bind)

    /**
     * The dialog is 40 dp narrower than the base class maxWidth.
     */
    override val width: Number = maxWidth - dp(40)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MetricManager.userActionEvent(TrialAction.TrialWelcomeDailyMainShow)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Asks the dialog to ignore the back key and outside taps, which leaves the two buttons to
        // close it.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is read once, so later changes to dailyStateFlow don't update the subtitle
        // while the dialog is shown.
        val state = (trialSessionController as TrialViewModel).dailyStateFlow.value
        val duration = state.durationMillis
        // durationMillis is the only format argument of trial_welcome_subtitle, so that string's
        // placeholder must accept this value's type.
        vb.subtitle.text = getString(R.string.trial_welcome_subtitle, duration)

        vb.btnOk.setOnClickListener {
            MetricManager.userActionEvent(TrialAction.TrialWelcomeDailyMainBuy)
            onOkClicked()
            dismiss()
        }

        vb.btnClose.setOnClickListener {
            onCancelClicked()
            dismiss()
        }
    }
}
