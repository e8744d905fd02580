/*
 * Confirms a server subscription, filling the title with the selected server's country name. The
 * OK button goes through the static onOkClicked, which runs the callback and then dismisses.
 * Because onCreateDialog turns off cancelation, OK is the only way out that is shown.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.databinding.DialogServerSubscriptionAcceptedBinding
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class ServerSubscriptionAcceptedDialog(
    val selectedServer: Server,
    private val callback: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_server_subscription_accepted) {

    // The 260 dp width is converted to whole pixels.
    override val width: Int = dpToPx(260)

    private val vb by viewBinding(DialogServerSubscriptionAcceptedBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply { setCancelable(false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.apply {
            title.text = getString(R.string.server_subscription_accepted_title, selectedServer.countryName)
            btnOk.setOnClickListener { onOkClicked(this@ServerSubscriptionAcceptedDialog, it) }
        }
    }

    companion object {
        /** ClickRouter 3: btn_ok. */
        @JvmStatic
        fun onOkClicked(dialog: ServerSubscriptionAcceptedDialog?, v: View?) {
            with(dialog!!) {
                callback()
                dismiss()
            }
        }
    }
}
