package com.free.vpn.proxy.hotspot.ui.billing.update_vip

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.ErrorMessage
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SubscriptionOrderEvent
import com.free.vpn.proxy.hotspot.UpdateVipSbsVM
import com.free.vpn.proxy.hotspot.data.model.billing.SubscriptionDesc
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.databinding.DiscountHeaderLayoutBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentUpdateToVipBinding
import com.free.vpn.proxy.hotspot.databinding.NewYearPromoSubscriptionCardBinding
import com.free.vpn.proxy.hotspot.databinding.SbsScreenPromoGroupBinding
import com.free.vpn.proxy.hotspot.databinding.TabItemVipSbsBinding
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.PayMethodsAdapter
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Upgrade of the current general subscription to VIP for the days it has left: the price is the
 * daily difference between the plan and its VIP counterpart (SubscriptionDesc.getTargetVip), for
 * at least the plan's minimal update period. The order goes through updateVipOrderFlow.
 */
@AndroidEntryPoint
class UpdateToVipFragment : Hilt_UpdateToVipFragment(R.layout.fragment_update_to_vip) {

    val vb by viewBinding(FragmentUpdateToVipBinding::bind)

    val payMethodsAdapter: PayMethodsAdapter by lazy {
        PayMethodsAdapter(true) {
            selectedPayMethod = it
            vm.selectPayMethod(it)
        }
    }

    // The screen has no plan tabs, promo group, discount header or promo card.
    override fun getDiscountHeader(): DiscountHeaderLayoutBinding? = null
    override fun getPromoGroup(): SbsScreenPromoGroupBinding? = null
    override fun getGeneralTab(): TabItemVipSbsBinding = throw IllegalStateException("no plan tabs on this screen")
    override fun getVipTab(): TabItemVipSbsBinding = throw IllegalStateException("no plan tabs on this screen")
    override fun getSpecialPromoCardBinding(): NewYearPromoSubscriptionCardBinding? = null
    override fun getRoot(): View = vb.root
    override fun getVipBackgroundDrawableRes(): Int = 2131234112
    override fun getMainBackgroundDrawableRes(): Int = 2131234112

    /** The upgrade offer for the current general subscription; null without one. */
    fun updateVipConfig(): UpdateVipSbsVM? {
        val current = settings.getGeneralSubscription() ?: return null
        val base = SubscriptionDesc.byProdId(current.productId) ?: SubscriptionDesc.byDuration(current.getPeriodDays())
        val target = SubscriptionDesc.getTargetVip(base)
        val msLeft = (current.getExpireTime() ?: 0L) - System.currentTimeMillis()
        val daysLeft = ceil(msLeft.coerceAtLeast(0L) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
        val dailyPrice = (target.defaultPrice - base.defaultPrice) / base.daysCount
        val updateAmount = dailyPrice * maxOf(daysLeft, base.minimalUpdatePeriod)
        return UpdateVipSbsVM(daysLeft, dailyPrice, Math.round(updateAmount * 100) / 100f, null, current.orderRef)
    }

    /**
     * An empty list hides both the "select payment" label and the method list.
     */
    fun handlePayMethods(methods: List<PayMethod>) {
        payMethodsAdapter.allowedPayMethods = methods
        vb.tvSelectPayment.isVisible = methods.isNotEmpty()
        if (methods.isNotEmpty()) {
            (vb.payMethods.layoutManager as GridLayoutManager).spanCount = methods.size
        } else {
            vb.payMethods.isVisible = false
        }
    }

    override fun setUpViews() {
        vb.payMethods.apply {
            adapter = payMethodsAdapter
            layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
        }
        val config = updateVipConfig()
        with(vb.infoCard) {
            daysLeft.text = config?.daysLeft?.toString().orEmpty()
            tvAmountValue.text = config?.updateAmount?.toString().orEmpty()
        }
        vb.btnContinue.isEnabled = config != null
        vb.btnContinue.setOnClickListener { handleClick(this@UpdateToVipFragment, it) }
    }

    override fun observeState() {
        with(vm) {
            observeWithFocus(viewState, { it.loadingMessage }) { handleLoading(it) }
            observeWithFocus(viewState, { it.methods }) { handlePayMethods(it) }
            observeWithFocus(viewState, { it.billingError }) { handleBillingError(it) }
        }
    }

    // Without plan tabs there is no tab switch to follow: only the order's events.
    override fun observeEvents() {
        with(vm) {
            observeEvents(event) {
                when (it) {
                    is ErrorMessage -> handleError(it.message)
                    is SubscriptionOrderEvent -> orderStatus(it.state, it.message)
                }
            }
        }
    }

    companion object {
        /** ClickRouter 6: btn_continue. */
        @JvmStatic
        fun handleClick(fragment: UpdateToVipFragment?, v: View?) {
            with(fragment!!) {
                updateVipConfig()?.let { doIfCanPurchase { updateVipOrderFlow(it) } }
            }
        }
    }
}
