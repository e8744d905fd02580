/*
 * Shows a consent dialog that the user cannot cancel and that passes two actions back to its
 * creator through constructor callbacks. Opening WeChat leaves the dialog on screen, while
 * confirming payment runs its callback and then dismisses.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.os.Bundle
import android.view.View

import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.databinding.DialogWechatConsentBinding
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class WechatQrConsentDialog(
    val order: Order? = null,
    val openWechatCallback: () -> Unit = {},
    val confirmPaymentCallback: () -> Unit = {},
) : BaseDialogFragment(R.layout.dialog_wechat_consent) {

    override val width = maxWidth - dpToPx(40)

    private val vb by viewBinding(DialogWechatConsentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so only the close and confirm
        // buttons dismiss it.
        dialog?.setCancelable(false)
        with(vb) {
            btnClose.setOnClickListener { dismiss() }
            btnOpenWechat.setOnClickListener { openWechatCallback() }
            btnConfirm.setOnClickListener {
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                confirmPaymentCallback()
                dismiss()
            }
        }
    }
}
