package com.free.vpn.proxy.hotspot.zxing

import android.graphics.BitmapFactory
import android.util.Base64
import com.free.vpn.proxy.hotspot.encodeLink
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The QR-pay screen's image: the payment link as a QR code PNG in a data URL. */
@RunWith(RobolectricTestRunner::class)
class EncodeLinkTest {
    @Test
    fun dataUrlHoldsAQrCodeOfTheLink() {
        val link = "weixin://wxpay/bizpayurl?pr=AbC123"
        val url = link.encodeLink()
        assertTrue(url.startsWith("data:image/png;base64,"))
        val png = Base64.decode(url.substringAfter(','), Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(png, 0, png.size)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(link, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }
}
