/*
 * Takes a promo code, rejects it on the device if it is too short, and otherwise sends it to
 * AccountRepository for a server check. A progress group stays visible while the check runs. The
 * answer is observed on the main scheduler and handed to CaseDispatchLambda2, while any request
 * error is reported through failedCallback. Each subscription is added to a CompositeDisposable
 * that the dialog holds.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import com.free.vpn.proxy.hotspot.CaseDispatchLambda2
import com.free.vpn.proxy.hotspot.PromoCodeFailureReason
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SchedulerHolder
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.databinding.DialogEnterPromoCodeBinding
import com.free.vpn.proxy.hotspot.DimensionUtils.dpToPxFloat
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

/**
 * Back and outside taps never close this dialog; btnClose and a checked answer dismiss it.
 */
class PromoCodeDialog(
    val successCallback: () -> Unit = {},
    val failedCallback: ((PromoCodeFailureReason) -> Unit) = { _ -> }
) : BaseDialogFragment(R.layout.dialog_enter_promo_code) {

    override val width: Float = dpToPxFloat(340)

    private val vb by viewBinding(DialogEnterPromoCodeBinding::bind)

    private val disposable = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply { setCancelable(false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        vb.btnClose.setOnClickListener {
            dismiss()
        }
        vb.btnApply.setOnClickListener {
            // Clears the error from an earlier attempt first, so the flag only reflects the
            // current text; applyPromoCode sets it again if the code is still too short.
            vb.promoCodeLayout.error = false
            applyPromoCode()
        }
    }

    private fun applyPromoCode() {
        // The length is taken from the raw text with no trimming, so spaces count: "ABC12" (5)
        // only shows the error, while "ABC123" (6) goes to the server.
        vb.promoCodeField.text.toString().also {
            // promo codes shorter than 6 characters are rejected locally
            if (it.length < 6) {
                vb.promoCodeLayout.error = true
            } else {
                checkPromoCode(it)
            }
        }
    }

    private fun checkPromoCode(promoCode: String) {
        vb.apply {
            // Shown before subscribing; doFinally hides it again whether the check succeeds or
            // errors.
            progressGroup.visibility = View.VISIBLE
            disposable.add(
                AccountRepository.checkPromoCode(promoCode)
                    .observeOn(SchedulerHolder.getMainScheduler())
                    .doFinally { progressGroup.visibility = View.GONE }.subscribe(
                        {
                            // The answer's ok and message pick success or the failure reason.
                            CaseDispatchLambda2(11, promoCode, this@PromoCodeDialog).invoke(it)
                        },
                        {
                            // Every error from the request, including a network failure, is
                            // reported as CODE_NOT_EXIST, so the caller cannot tell them apart.
                            failedCallback(PromoCodeFailureReason.CODE_NOT_EXIST)
                        }
                    )
            )
        }
    }

}
