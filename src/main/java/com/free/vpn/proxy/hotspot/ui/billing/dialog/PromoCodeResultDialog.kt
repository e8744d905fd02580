/*
 * Shows the result of a promo code attempt. The success flag picks the icon, the title and the
 * subtitle, and the failure reason is only read when success is false. Both buttons only dismiss,
 * and the dialog is made non-cancelable both when it is created and again once its view exists.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.PromoCodeFailureReason
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.databinding.DialogPromoCodeResultBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

/**
 * With the defaults the dialog shows success; passing success false with a null reason gives the
 * internal-failure subtitle.
 */
class PromoCodeResultDialog(
    val success: Boolean = true,
    val reason: PromoCodeFailureReason? = null
) : BaseDialogFragment(R.layout.dialog_promo_code_result) {

    private val vb by viewBinding(DialogPromoCodeResultBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply { setCancelable(false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        vb.apply {
            btnClose.setOnClickListener {
                dismiss()
            }
            // Despite its name, btnApply does nothing here except close the dialog, the same as
            // btnClose.
            btnApply.setOnClickListener {
                dismiss()
            }
            icon.setImageResource(
                when (success) {
                    true -> R.drawable.ic_done
                    false -> R.drawable.ic_promocode_failed
                }
            )
            title.text = getString(
                when (success) {
                    true -> R.string.txt_promocode_is_applied
                    false -> R.string.txt_promocode_is_failed
                }
            )
            subtitle.text = getString(
                when (success) {
                    true -> R.string.subtitle_promo_success_subscription
                    false -> {
                        // For example, CODE_ALREADY_ACTIVATED gives the "used" subtitle; null and
                        // any reason not listed fall through to the internal-failure text.
                        when (reason) {
                            PromoCodeFailureReason.CODE_NOT_EXIST -> R.string.subtitle_promo_use_fail_invalid
                            PromoCodeFailureReason.CODE_ALREADY_ACTIVATED -> R.string.subtitle_promo_use_fail_used
                            else -> R.string.subtitle_promo_use_fail_internal
                        }
                    }
                }
            )
        }
    }
}
