/*
 * Checks that the QR-pay screen's navigation arguments survive a round trip through a Bundle, and
 * that ShowQrFragmentArgs.fromBundle rejects two bad bundles with IllegalArgumentException: one
 * without the "order" key and one with null under "processing".
 */
package com.free.vpn.proxy.hotspot.ui.qrpay

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The QR-pay screen reads its link, order and processing from navigation arguments. */
@RunWith(RobolectricTestRunner::class)
class ShowQrFragmentArgsTest {
    @Test
    fun argumentsRoundTripThroughBundleAndRejectMissingOrNullValues() {
        val args = ShowQrFragmentArgs("https://pay.example/qr", "{\"id\":1}", "{\"name\":\"rc\"}")
        // The rebuilt arguments must equal the ones written. Each later case starts from its own
        // fresh toBundle() copy, so it breaks exactly one key.
        assertEquals(args, ShowQrFragmentArgs.fromBundle(args.toBundle()))

        val missing = args.toBundle().apply { remove("order") }
        assertThrows(IllegalArgumentException::class.java) { ShowQrFragmentArgs.fromBundle(missing) }
        val nullValue = args.toBundle().apply { putString("processing", null) }
        assertThrows(IllegalArgumentException::class.java) { ShowQrFragmentArgs.fromBundle(nullValue) }
    }
}
