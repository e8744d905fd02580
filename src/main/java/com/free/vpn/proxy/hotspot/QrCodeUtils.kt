package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/** QR codes of links, drawn by ZXing's encoder. */
object QrCodeUtils {

    private const val QR_SIZE_PX = 512

    /** The QR code of [content] as a square bitmap; throws ZXing's WriterException when it can't be encoded. */
    @JvmStatic
    fun generateQrBitmap(content: String): Bitmap =
        BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, QR_SIZE_PX, QR_SIZE_PX)
}
