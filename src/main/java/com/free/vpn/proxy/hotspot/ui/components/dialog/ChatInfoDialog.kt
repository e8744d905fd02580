/*
 * A full-screen dialog that shows a support agent ID and offers three actions: copy the ID, close,
 * or open WeChat. The ID and both callbacks arrive only through the constructor. Close and WeChat
 * each run their callback and then dismiss. Copy leaves the dialog open and shows a toast only
 * when the copy succeeds.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.databinding.DialogChatInfoBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/**
 * All parameters have defaults, so Kotlin also generates the no-argument constructor that
 * re-creation uses. With it, the ID is empty and both callbacks do nothing.
 */
class ChatInfoDialog(
    private val agentId: String = "",
    val openWechatClicked: () -> Unit = {},
    val closeClicked: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_chat_info) {

    private val vb: DialogChatInfoBinding by ViewUtils2.viewBinding(this, DialogChatInfoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
        // The FragmentManager re-creates the dialog (rotation, process restore) through the no-argument constructor,
        // without the agent ID and the caller's actions, so it closes; the caller opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back press and outside taps do not close the dialog. Only the close or WeChat button
        // (or a re-creation, in onCreate) dismisses it.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ID is shown exactly as passed, and it is blank when the default is used.
        vb.tvAgentId.text = agentId

        vb.btnCopy.setOnClickListener {
            copy()
        }

        vb.btnClose.setOnClickListener {
            closeClicked.invoke()
            dismiss()
        }

        // openWechat runs first, then the callback, then dismiss. Because openWechat catches its
        // failure, the callback and dismiss still run when no app handles the link.
        vb.btnOpenWechat.setOnClickListener {
            openWechat()
            openWechatClicked.invoke()
            dismiss()
        }
    }

    private fun openWechat() {
        val scheme1 = "weixin://"

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme1))
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        try {
            // If the fragment is detached, activity is null and nothing starts. If no app handles
            // the scheme, the exception is printed and ignored.
            activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun copy() {
        try {
            // When context is null the cast throws, and the catch below absorbs it. The clip is
            // labelled "Support" and holds the agent ID.
            val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Support", agentId)
            clipboardManager.setPrimaryClip(clipData)
            ViewUtils2.showToast(this, R.string.texts_copied_alert)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
