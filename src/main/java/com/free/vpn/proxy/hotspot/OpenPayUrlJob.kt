/*
 * Waits two seconds, then parses the fragment's pay URL and opens it; requireContext throws if the
 * fragment is detached by then.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.qrpay.RcPayWaitFragment
import kotlinx.coroutines.delay

class OpenPayUrlJob(private val fragment: RcPayWaitFragment) {
    suspend fun openPayUrl() {
        delay(2000)
        val context = fragment.requireContext()
        val uri = BooleanUtils.parseUri(fragment.payUrl)
        IntentUtils.openUrl(context, uri)
    }
}
