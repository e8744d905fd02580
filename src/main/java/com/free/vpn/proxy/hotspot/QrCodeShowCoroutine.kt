package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import android.view.View
import com.free.vpn.proxy.hotspot.databinding.ShareQrDialogBinding

/** Shows the generated QR code in the share dialog in place of its progress view. */
fun QrCodeShowCoroutine(binding: ShareQrDialogBinding, bitmap: Bitmap) {
    binding.imgQr.setImageBitmap(bitmap)
    binding.progress.visibility = View.GONE
}
