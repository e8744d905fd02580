/*
 * Shows a blocking error dialog whose message and optional link button come from the UiError held
 * by ConfigStore. The error is read once, when the fragment instance is built, so later changes in
 * the store don't reach a dialog that is already open. A null error dismisses the dialog in
 * onCreate. Otherwise every key, including back, is consumed, and the action button appears only
 * when the error has both a link and a button label.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.update

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.config.UiError
import com.free.vpn.proxy.hotspot.databinding.DialogErrorBinding
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.openLink
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class ErrorDialog : BaseDialogFragment(R.layout.dialog_error), DialogInterface.OnKeyListener {

    override val width: Number = maxWidth - dp(40)

    private val vb by viewBinding(DialogErrorBinding::bind)

    val error: UiError? = ConfigStore.getUiError()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (error == null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(this)
        dialog.setCancelable(false)
        return dialog
    }

    // Swallows every key, including back, so the dialog can't be dismissed
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy keeps the null check and the click listener's use on the same value.
        val error = this.error
        if (error != null) {
            vb.description.text = error.message
            // Both fields must be non-blank; otherwise btnAction keeps whatever visibility the
            // layout gives it.
            if (!error.link.isNullOrBlank() && !error.linkButton.isNullOrBlank()) {
                vb.btnAction.visibility = View.VISIBLE
                vb.btnAction.text = error.linkButton ?: "OK"
                vb.btnAction.setOnClickListener {
                    // Nothing here dismisses the dialog, so it stays open after the link is
                    // opened.
                    openLink(requireContext(), error.link)
                }
            }
        }
    }
}
