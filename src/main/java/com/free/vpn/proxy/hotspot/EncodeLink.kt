package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * The link drawn as a QR code (the app's encoder, LockObject), given as a PNG data URL, which is
 * what the QR-pay screen hands to its image loader.
 */
fun String?.encodeLink(): String {
    val png = ByteArrayOutputStream()
    LockObject.encodeBitmap(orEmpty()).compress(Bitmap.CompressFormat.PNG, 100, png)
    return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
}
