/*
 * Shows a full-screen, title-less promo popup for a dedicated server. A show event is logged as
 * soon as the fragment attaches, before any view exists. The close button only logs and dismisses.
 * The get button logs, dismisses, and only then runs the caller's callback.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.getDimensionInPixelSizeF
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.BuyDedicatedServerScreenAction
import com.free.vpn.proxy.hotspot.databinding.DialogTryDedicatedBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class TryDedicatedDialog(
    private val callback: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_try_dedicated) {

    private val vb by viewBinding { DialogTryDedicatedBinding.bind(it) }

    override val width: Float = getDimensionInPixelSizeF(360)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs on every attach, so the show event fires each time the fragment is
        // attached, not when its layout appears.
        MetricManager.userActionEvent(BuyDedicatedServerScreenAction.DedicatedPromoPopupShow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle takes effect only when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vb) {
            btnClose.setOnClickListener {
                MetricManager.userActionEvent(BuyDedicatedServerScreenAction.DedicatedPromoPopupCancelClick)

                dismiss()
            }
            btnGet.setOnClickListener {
                MetricManager.userActionEvent(BuyDedicatedServerScreenAction.DedicatedPromoPopupTryServerClick)

                // Here the dialog is dismissed before the callback runs, the reverse of the order
                // used by the other dialogs in this package.
                dismiss()
                callback()
            }
        }
    }
}
