/*
 * A non-cancellable support dialog for reaching help by email. Its buttons close it, copy the
 * support address, or open an email app. Hilt injects the settings and ClipboardManager that these
 * actions read. The email's subject packs the app version, device model, device ID and the stored
 * account email into one line. Its width is the base maxWidth less DimensionUtils.dp(40).
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.databinding.EmailInfoDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EmailInfoDialog : Hilt_EmailInfoDialog(R.layout.email_info_dialog) {

    companion object {
        /**
         * The four %s fields are filled in order: app version, device model, "deviceId:" plus the
         * ID, then the email.
         */
        private const val MAIL_TITLE_PATTERN: String = "FastOrange Android: %s, %s, %s, %s"
        private const val UNAUTHORIZED_USER: String = "Unauthorized User"
        private const val DEVICE_ID_PATTERN = "deviceId:"
        private const val MAILTO_PATTERN = "mailto:"
    }

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var clipboardManager: ClipboardManager

    private val vb: EmailInfoDialogBinding by ViewUtils2.viewBinding(this, EmailInfoDialogBinding::bind)

    override val width: Number = maxWidth - DimensionUtils.dp(40)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps do not close the dialog; only btnClose does.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.btnClose.setOnClickListener {
            dismiss()
        }

        vb.btnOpenEmail.setOnClickListener {
            sendMail()
        }

        vb.icCopy.setOnClickListener {
            // This replaces whatever is on the clipboard with the support address as plain text,
            // then shows a toast to confirm.
            clipboardManager.text = "help@vpn-support.example"
            ViewUtils2.showToast(this, R.string.texts_copied_alert)
        }
    }

    private fun sendMail() {
        var email = settings.email
        // A blank or null email is replaced with the placeholder, so the subject always has its
        // fourth field.
        if (StringUtils.isBlankOrNull(email)) email = UNAUTHORIZED_USER
        val title = DEVICE_ID_PATTERN + ViewUtils2.deviceId(requireContext())

        // For example, version "2.1", model "Pixel 7", ID "abc" and no email give the subject
        // suffix "2.1, Pixel 7, deviceId:abc, Unauthorized User".
        val mailTitle = MAIL_TITLE_PATTERN.format(
            DimensionUtils.appVersionName(),
            ViewUtils2.deviceModel(requireContext()),
            title,
            email,
        )

        // ACTION_SENDTO with a bare mailto: URI targets email apps. The recipient goes in
        // EXTRA_EMAIL rather than in the URI.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(MAILTO_PATTERN)
            putExtra(Intent.EXTRA_EMAIL, arrayOf("help@vpn-support.example"))
            putExtra(Intent.EXTRA_SUBJECT, mailTitle)
        }
        // When no app can handle the intent, a toast is shown instead of starting it. The dialog
        // stays open in both cases.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            ViewUtils2.showToast(this, R.string.toast_app_not_installed)
        }
    }
}
