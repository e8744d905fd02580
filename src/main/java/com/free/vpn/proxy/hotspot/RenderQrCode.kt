package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.ShareQrDialogBinding
import com.free.vpn.proxy.hotspot.ui.main.share.ShareQrDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws the QR code of the share dialog's link (called off the main thread), then shows it in the
 * dialog; when it can't be drawn the dialog closes.
 */
suspend fun renderQrCode(dialog: ShareQrDialog, binding: ShareQrDialogBinding) {
    val bitmap = runCatching { QrCodeUtils.generateQrBitmap(dialog.link) }.getOrNull()
    withContext(Dispatchers.Main) {
        if (bitmap != null) QrCodeShowCoroutine(binding, bitmap) else QrCodeErrorCoroutine(dialog)
    }
}
