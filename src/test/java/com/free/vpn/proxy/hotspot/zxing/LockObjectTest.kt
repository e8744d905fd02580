/*
 * Checks a round trip: the app's QR encoder turns a link into a bitmap, and ZXing's reader must
 * decode that bitmap back to the same link.
 */
package com.free.vpn.proxy.hotspot.zxing

import com.free.vpn.proxy.hotspot.LockObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The share dialog's QR code: the app's encoder draws a link that a QR reader reads back. */
@RunWith(RobolectricTestRunner::class)
class LockObjectTest {
    @Test
    fun encodedLinkDecodesBackToTheSameText() {
        val link = "https://share.example/invite?code=AB12"
        val bitmap = LockObject.encodeBitmap(link)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // RGBLuminanceSource takes packed ARGB ints, one per pixel in row order, which is the
        // format Bitmap.getPixels fills.
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(link, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
