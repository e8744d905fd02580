/*
 * Non-cancelable dialog with a close button and a copy button that passes a string resource to
 * setToClipboard. A ClipboardManager is looked up from the system services when the fragment is
 * created and kept in clipManager.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogShowQqBinding
import com.free.vpn.proxy.hotspot.setToClipboard
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class ShowQQDialog() : BaseDialogFragment(R.layout.dialog_show_qq) {

    private val vb by viewBinding(DialogShowQqBinding::bind)

    private var clipManager: ClipboardManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs only after the fragment is attached, so requireContext has a context here;
        // the cast throws if the service is not a ClipboardManager.
        clipManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply { setCancelable(false) }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the non-cancelable flag again on the dialog that onCreateDialog built, keeping back
        // and outside taps from closing it.
        dialog?.setCancelable(false)
        vb.apply {
            btnClose.setOnClickListener {
                dismiss()
            }
            copyButton.setOnClickListener {
                // Only the resource id is passed, so what lands on the clipboard is whatever
                // share_clipboard_share_content holds.
                setToClipboard(R.string.share_clipboard_share_content)
            }
        }
    }

}
