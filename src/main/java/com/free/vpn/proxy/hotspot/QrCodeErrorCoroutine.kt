package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.share.ShareQrDialog

/** The QR code could not be made: the share dialog closes. */
fun QrCodeErrorCoroutine(owner: ShareQrDialog) {
    owner.dismissAllowingStateLoss()
}
