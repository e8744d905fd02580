/*
 * Shows a channel card for Telegram or Twitter, chosen by qrType: the channel handle, an icon, a
 * QR code for the channel link and a button that opens the link. The view binding is created
 * lazily from the fragment's view, so it is used only from onViewCreated onward. A long press on
 * the QR image copies the link to the clipboard, and a long press on the handle copies the handle.
 * Either long press then shows a confirmation toast.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.LockObject
import com.free.vpn.proxy.hotspot.QrType
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.databinding.SupportQrInfoDialogBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportQrInfoDialog(
    val qrType: QrType
) : Hilt_SupportQrInfoDialog(R.layout.support_qr_info_dialog) {

    /**
     * The width is 40 dp less than maxWidth, computed once at construction.
     */
    override val width: Number = maxWidth - DimensionUtils.dpToPxFloat(40)
    /**
     * The binding comes from requireView(), so reading vb before the view exists throws.
     */
    private val vb by ViewUtils2.viewBinding(this) { SupportQrInfoDialogBinding.bind(requireView()) }
    /**
     * This must be assigned before either long press fires; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clipboardManager: ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.run {
            when (qrType) {
                QrType.TELEGRAM -> {
                    channelId.text = TG_CHANNEL_ID
                    titleImage.setImageResource(R.drawable.sis_ic_telegram)

                    // A generated QR bitmap is shown when it can be made. If generation fails, the
                    // bundled QR drawable for the same channel is shown instead.
                    loadQrImage(TG_LINK)
                        ?.let { qrImage.setImageBitmap(it) }
                        ?: qrImage.setImageResource(R.drawable.qr_tg)
                    btnOpen.setText(getString(R.string.s98))
                }
                QrType.TWITTER -> {
                    channelId.text = TWITTER_CHANNEL_ID
                    titleImage.setImageResource(R.drawable.sis_ic_x)
                    loadQrImage(TWITTER_LINK)
                        ?.let { qrImage.setImageBitmap(it) }
                        ?: qrImage.setImageResource(R.drawable.qr_x)
                    btnOpen.setText(getString(R.string.s75))
                }
            }

            btnClose.setOnClickListener { dismiss() }
            // Both types open their own link through IntentUtils.openLink with the dialog's
            // context.
            btnOpen.setOnClickListener {
                when (qrType) {
                    QrType.TELEGRAM -> TG_LINK
                    QrType.TWITTER -> TWITTER_LINK
                }.let {
                    when(qrType){
                        QrType.TELEGRAM -> IntentUtils.openLink(requireContext(), it)
                        QrType.TWITTER -> IntentUtils.openLink(requireContext(), it)
                    }
                }
            }

            qrImage.setOnLongClickListener {
                when (qrType) {
                    QrType.TELEGRAM -> TG_LINK
                    QrType.TWITTER -> TWITTER_LINK
                }.let { link ->
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", link))
                    ViewUtils2.showToast(this@SupportQrInfoDialog, R.string.s88)
                }
                // Returning true marks the long press as handled.
                true
            }

            channelId.setOnLongClickListener {
                when (qrType) {
                    QrType.TELEGRAM -> TG_CHANNEL_ID
                    QrType.TWITTER -> TWITTER_CHANNEL_ID
                }.let { id ->
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", id))
                    ViewUtils2.showToast(this@SupportQrInfoDialog, R.string.s88)
                }
                true
            }
        }
    }

    /**
     * Returns the bitmap that LockObject.encodeBitmap produces for the link, or null if it throws,
     * so the caller can fall back to a drawable.
     */
    fun loadQrImage(
        link: String
    ): Bitmap? = runCatching { LockObject.encodeBitmap(link) }.getOrNull()

    /**
     * Each QrType has a link and a handle. The link feeds the QR code, the open button and the
     * copy on the QR image; the handle is shown in channelId and copied on its long press.
     */
    companion object {
        private const val TG_LINK = "https://t.me/SampleChannel"
        private const val TG_CHANNEL_ID = "@SAMPLECHANNEL"
        private const val TWITTER_LINK = "https://twitter.com/SampleChannel"
        private const val TWITTER_CHANNEL_ID = "@SampleChannel"
    }
}
