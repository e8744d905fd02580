/*
 * Encodes the owner's link into a bitmap and shows it on the main thread; if encoding throws, it
 * prints the stack trace and shows the error state on the main thread instead.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.databinding.ShareQrDialogBinding
import com.free.vpn.proxy.hotspot.ui.main.share.ShareQrDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun renderQrCode(owner: ShareQrDialog,binding: ShareQrDialogBinding){
    try {
        val bitmap = LockObject.encodeBitmap(owner.link)
        owner.scope.launch(Dispatchers.Main) {
            QrCodeShowCoroutine(binding, bitmap)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        owner.scope.launch(Dispatchers.Main) {
            QrCodeErrorCoroutine(owner)
        }
    }
}
