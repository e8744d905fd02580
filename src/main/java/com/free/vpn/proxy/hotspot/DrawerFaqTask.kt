/*
 * Hides the drawer's FAQ button, and does nothing else.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.LayoutDrawerBinding

suspend fun LayoutDrawerBinding.loadDrawerFaq() {
    btnFaq.gone()
}
