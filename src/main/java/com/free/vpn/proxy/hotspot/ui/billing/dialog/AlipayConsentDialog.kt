/*
 * Shows a non-cancelable Alipay payment choice for an order's amount and passes the chosen
 * AlipayLaunchType to the callback before dismissing itself. Pay by Alipay picks Deeplink when the
 * Alipay app package is found and QrCode otherwise, Show QR always picks QrCode, and Close
 * dismisses without calling the callback.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.AlipayLaunchType
import com.free.vpn.proxy.hotspot.databinding.DialogAlipayConsentBinding
import com.free.vpn.proxy.hotspot.toDpFloat
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.valueOrDefault
import com.free.vpn.proxy.hotspot.viewBinding

class AlipayConsentDialog(
    val order: Order? = null,
    val callback: (AlipayLaunchType) -> Unit = {},
) : BaseDialogFragment(R.layout.dialog_alipay_consent) {

    // Sized 40 dp narrower than the base class's maxWidth.
    override val width: Float = maxWidth - 40.toDpFloat()
    private val vb by viewBinding(DialogAlipayConsentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot dismiss the dialog, so only its three buttons close
        // it.
        dialog?.setCancelable(false)

        // With no order the amount falls back to 0.0f, so the label reads "0.0".
        vb.amount.text = order?.originalAmount.valueOrDefault(0.0f).toString()

        vb.btnClose.setOnClickListener { v -> dismiss() }
        vb.btnPayByAlipay.setOnClickListener { v -> onPayByAlipayClicked() }
        vb.btnShowQr.setOnClickListener { v -> onShowQrCodeClicked() }
    }

    private fun onPayByAlipayClicked() {
        // Any exception from the package lookup counts as not installed, which sends the user to
        // the QR code flow.
        val isAlipayInstalled = try {
            IntentUtils.isPackageInstalled("com.eg.android.AlipayGphone")
        } catch (e: Exception) {
            false
        }

        // Without the Alipay app installed, fall back to the QR code flow
        val launchType = if (isAlipayInstalled) {
            AlipayLaunchType.Deeplink
        } else {
            AlipayLaunchType.QrCode
        }
        callback(launchType)
        dismiss()
    }

    private fun onShowQrCodeClicked() {
        callback(AlipayLaunchType.QrCode)
        dismiss()
    }

    companion object {
        private const val ACTION_CLOSE_CLICKED = "CloseClicked"
        private const val ACTION_PAY_BY_ALIPAY_CLICKED = "PayByAlipayClicked"
        private const val ACTION_SHOW_QR_CLICKED = "ShowQrCodeClicked"
        const val TAG = "AlipayConsentDialog"
    }
}
