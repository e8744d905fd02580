package com.free.vpn.proxy.hotspot

/** Events ShowQrVM sends to the QR payment screen. */
sealed interface ShowQrEvent : Marker {
    object SaveQrImage : ShowQrEvent

    /** A message label; a null id is shown as 0. */
    class ShowMessage(val msgResId: Int?) : ShowQrEvent

    class SignOrder(val sign: () -> Unit) : ShowQrEvent
}
