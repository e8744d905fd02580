package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/** The app's QR encoder: a link becomes a square QR code bitmap (zxing-android-embedded's BarcodeEncoder). */
class LockObject {
    companion object {
        private const val QR_SIZE_PX = 512

        @JvmStatic
        fun encodeBitmap(contents: String): Bitmap =
            BarcodeEncoder().encodeBitmap(contents, BarcodeFormat.QR_CODE, QR_SIZE_PX, QR_SIZE_PX)
    }
}
