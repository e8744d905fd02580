package com.free.vpn.proxy.hotspot

/** Which support channel's QR code SupportQrInfoDialog shows. */
enum class QrType {
    TELEGRAM,
    TWITTER
}
