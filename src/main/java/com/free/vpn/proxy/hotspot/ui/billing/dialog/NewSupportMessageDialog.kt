/*
 * Shows a message dialog whose buttons sit in an included layout. Ok runs okClicked and then
 * dismisses, while Close only dismisses.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogNewSupportMessageBinding
import com.free.vpn.proxy.hotspot.toDpFloat
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class NewSupportMessageDialog(val okClicked: () -> Unit = {}) :
    BaseDialogFragment(R.layout.dialog_new_support_message) {

    override val width: Float = 360.toDpFloat()
    private val vb by viewBinding(DialogNewSupportMessageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = vb.layout
        // okClicked defaults to a no-op, so when no lambda is passed, Ok behaves like Close.
        layout.btnOk.setOnClickListener {
            okClicked()
            dismiss()
        }
        layout.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
