/*
 * Shows a share prompt with a share button that runs the caller's callback and a "not now" button
 * that only closes the dialog. Outside Chinese locales, part of the title is colored. Each
 * onCreate, including a recreation, writes share_dialog_show = false to the app preferences,
 * whether or not the user goes on to share.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.update

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogShare10rmbTestBinding
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.putBooleanPreference
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class ShareDialog(
    private val onOkClickedCallback: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_share_10rmb_test) {

    override val width: Float = maxWidth - dp(40)

    private val vb by viewBinding(DialogShare10rmbTestBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConfigStore.prefs.putBooleanPreference("share_dialog_show", false)
        // setStyle runs in onCreate, before onCreateDialog builds the dialog, so the no-title
        // style and the CJProDialog theme apply to it.
        setStyle(STYLE_NO_TITLE, R.style.CJProDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Only outside taps are blocked here; the cancelable flag is not changed.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = vb.layout
        layout.title.text = if (!ConfigStore.isChineseLocale()) {
            // Highlight the title from "1 MONTH" to its end
            val text = SpannableString(getString(R.string.share_title))
            // The span runs from the first "1 MONTH" to the end of the text; for example, in a
            // title "GET 1 MONTH FREE" it colors "1 MONTH FREE".
            text.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.theme)),
                text.indexOf("1 MONTH"),
                text.length,
                0
            )
            text
        } else {
            getString(R.string.share_title)
        }
        layout.btnShare.setOnClickListener {
            // The dismissal is requested before the callback runs, so the callback can't keep the
            // dialog open.
            dismiss()
            onOkClickedCallback()
        }
        layout.btnNotNow.setOnClickListener {
            dismiss()
        }
    }
}
