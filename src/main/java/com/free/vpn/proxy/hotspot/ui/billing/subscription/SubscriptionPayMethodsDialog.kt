package com.free.vpn.proxy.hotspot.ui.billing.subscription

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.dpToPx
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.ui.billing.coins.BuyCoinsFragment

/**
 * Lets the user pick a pay method (the coins screen's adapter) and answers under
 * "SubscriptionPayMethodsDialogTest2Key" whether to go on with the order (continue) or not (back).
 */
class SubscriptionPayMethodsDialog : BaseDialogFragment(R.layout.dialog_subscription_pay_methods_2) {

    override val width = maxWidth - dpToPx(40)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = (requireParentFragment() as BuyCoinsFragment).payMethodsAdapter
        view.findViewById<RecyclerView>(R.id.pay_methods).apply {
            this.adapter = adapter
            layoutManager = GridLayoutManager(requireContext(), maxOf(1, adapter.itemCount))
        }
        view.findViewById<View>(R.id.btn_continue).setOnClickListener { answer(true) }
        view.findViewById<View>(R.id.btnBack).setOnClickListener { answer(false) }
    }

    private fun answer(createOrder: Boolean) {
        setFragmentResult(
            "SubscriptionPayMethodsDialogTest2Key",
            bundleOf("SubscriptionPayMethodsDialogTest2CreateOrderKey" to createOrder)
        )
        dismiss()
    }
}
