/*
 * Confirms a coin purchase in a non-cancelable dialog and logs the payment-success metric once the
 * view is created. It colors an accent phrase inside the description in the success color. Only
 * the play-now button logs its own click and invokes the callback.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SpinAction
import com.free.vpn.proxy.hotspot.databinding.DialogCoinPurchaseAcceptedBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.resolveColor
import com.free.vpn.proxy.hotspot.toDpInt
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class CoinsPurchaseAcceptedDialog(
    val coinsCount: Int,
    private val callback: () -> Unit = {},
) : BaseDialogFragment(R.layout.dialog_coin_purchase_accepted) {
    override val width: Int = 360.toDpInt()
    private val vb by viewBinding(DialogCoinPurchaseAcceptedBinding::bind)

    // Cancel is turned off on the Dialog itself, so back press and outside taps do nothing and
    // only the two buttons close it.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setCancelable(false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MetricManager.userActionEvent(SpinAction.PaymentSuccess)

        with(vb.desc2) {
            val coinsStr = getString(R.string.coins_desc_2)
            val coinsValueStr = getString(R.string.coins_desc_2_accent)
            // coins_desc_2_accent must occur inside coins_desc_2, because indexOf supplies the
            // span start. For example, "Get 10 coins" with the accent "10 coins" gives index 4,
            // and the span covers 4 to 12.
            val coinsValueIndex = coinsStr.indexOf(coinsValueStr)
            val span = SpannableStringBuilder()
            span.append(coinsStr)
            span.setSpan(
                ForegroundColorSpan(resolveColor(R.color.success, requireContext())),
                coinsValueIndex,
                coinsValueIndex + coinsValueStr.length,
                0
            )
            text = SpannedString(span)
        }

        vb.btnClose.setOnClickListener {
            // Closing here sends no metric event and skips the callback.
            dismiss()
        }

        vb.playNowButton.setOnClickListener {
            MetricManager.userActionEvent(SpinAction.PaymentSuccessOkClick)
            callback()
            dismiss()
        }
    }
}
