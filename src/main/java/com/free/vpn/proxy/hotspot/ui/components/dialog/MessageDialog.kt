/*
 * Shows a single message from the "dialog_message" argument with an OK button. Whenever it closes,
 * it signals the host through the fragment result API. Hosts listen on RESULT_KEY, and the result
 * carries no data.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogMessageBinding
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class MessageDialog : BaseDialogFragment(R.layout.dialog_message) {
    override val width: Float = 300.dpToPx().toFloat()

    private val vb by viewBinding(DialogMessageBinding::bind)

    private var message: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132082698)

        arguments?.let {
            // getString yields null when the key is absent, and the TextView then shows no text.
            message = it.getString("dialog_message")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whether from OK or otherwise, with an empty bundle, so
        // listeners only learn that the dialog closed.
        setFragmentResult(RESULT_KEY, Bundle.EMPTY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.message.text = message

        vb.btnOk.setOnClickListener { dismiss() }
    }

    companion object {
        const val RESULT_KEY = "message_dialog"
    }
}
