/*
 * Shows a non-cancelable popup and logs a SpinAction metric when it is displayed and when either
 * button is pressed. Each button logs its event, then runs its own lambda, then dismisses, so the
 * caller can tell which choice the user made.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SpinAction
import com.free.vpn.proxy.hotspot.databinding.DialogFreeSpinsEndedBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.toDpInt
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class FreeSpinsEndedDialog(val onOkClicked: () -> Unit, val onClose: () -> Unit) :
    BaseDialogFragment(R.layout.dialog_free_spins_ended) {
    override val width: Int = 360.toDpInt()
    private val vb by viewBinding(DialogFreeSpinsEndedBinding::bind)

    /**
     * With cancel off, the user can only leave through Ok or Close, and either one runs its lambda
     * before the dialog is dismissed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setCancelable(false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MetricManager.userActionEvent(SpinAction.FreeCoinsEndedPopupDisplayed)

        vb.btnOk.setOnClickListener {
            MetricManager.userActionEvent(SpinAction.FreeCoinsEndedPopupContinue)
            onOkClicked()
            dismiss()
        }

        vb.btnClose.setOnClickListener {
            MetricManager.userActionEvent(SpinAction.FreeCoinsEndedPopupClose)
            onClose()
            dismiss()
        }
    }
}
