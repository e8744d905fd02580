package com.free.vpn.proxy.hotspot.ui.billing.subscription.normal

import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.free.vpn.proxy.hotspot.BuildConfig
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TrialStateManager
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.databinding.DiscountHeaderLayoutBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentSbsBinding
import com.free.vpn.proxy.hotspot.databinding.NewYearPromoSubscriptionCardBinding
import com.free.vpn.proxy.hotspot.databinding.SbsScreenPromoGroupBinding
import com.free.vpn.proxy.hotspot.databinding.TabItemVipSbsBinding
import com.free.vpn.proxy.hotspot.disableAnimation
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.getIsTV
import com.free.vpn.proxy.hotspot.navigateSafe
import com.free.vpn.proxy.hotspot.resolve
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.PayMethodsAdapter
import com.free.vpn.proxy.hotspot.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.hints.i

import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionsFragment :
    Hilt_SubscriptionsFragment(R.layout.fragment_sbs) {

    override val mainBackgroundDrawableRes: Int
        get() = if (getIsTV(this)) 2131234103 else 2131234099

    override val vipBackgroundDrawableRes: Int
        get() = if (getIsTV(this)) 2131234113 else 2131234112

    override val root: View get() = vb.root
    override val generalTab: TabItemVipSbsBinding get() = vb.generalTab
    override val vipTab: TabItemVipSbsBinding get() = vb.vipTab
    override val discountHeader: DiscountHeaderLayoutBinding? get() = vb.discountHeader
    override val promoGroup: SbsScreenPromoGroupBinding get() = vb.promoIconsLayout

    override val promo1GeneralRes: Int = 2131234402
    override val promo1VipRes: Int = 2131234403
    override val promo2GeneralRes: Int = 2131234402
    override val promo2VipRes: Int = 2131234403
    override val promo3GeneralRes: Int = 2131234402
    override val promo3VipRes: Int = 2131234403

    override val specialPromoCardBinding: NewYearPromoSubscriptionCardBinding? = null
    override val showPromoBgForTV: Boolean = true

    @Inject
    lateinit var trialController: TrialStateManager

    val vb by viewBinding(FragmentSbsBinding::bind)

    /**
     * The lazy adapter is created on first use, and a chosen method is passed straight to
     * vm.selectPayMethod.
     */
    val payMethodsAdapter: PayMethodsAdapter by lazy { PayMethodsAdapter { vm.selectPayMethod(it) } }

    /**
     * An empty list hides both the "select payment" label and the method list.
     */
    fun handlePayMethods(methods: List<PayMethod>) {
        payMethodsAdapter.setAllowedPayMethods(methods)
        vb.tvSelectPayment.isVisible = methods.isNotEmpty()

        // The cast relies on setUpViews having installed a GridLayoutManager, so this must run
        // after setUpViews. One span per method lays them all out in a single row, e.g. three
        // methods give a span count of 3.
        if (methods.isNotEmpty()) {
            (vb.payMethods.layoutManager as GridLayoutManager).spanCount = methods.size
        } else {
            vb.payMethods.isVisible = false
        }
    }

    override fun setUpViews() {
        super.setUpViews()
        vb.sbsList.apply {
            adapter = sbsAdapter
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            hasFixedSize()
        }

        vb.payMethods.apply {
            adapter = payMethodsAdapter
            // This starting span count of 1 is replaced by handlePayMethods once the methods are
            // known.
            layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }

        vb.sbsList.disableAnimation()
        setupTabs()

        vb.btnLogIn.isVisible = !settings.isLoggedIn
        // The trial button needs both the build flag and a trial state that still allows starting
        // one.
        vb.btnTryTrial.isVisible = BuildConfig.SHOW_BUY_SCREEN_ON_TRIAL_START && trialController.getCurrentState().canStartTrial()

        vb.btnTryTrial.setOnClickListener { navigateSafe(i.G(), null) }
        vb.btnLogIn.setOnClickListener { navigateSafe(i.B(), null) }
        vb.btnContinue.setOnClickListener {
            // The buy click is logged before any branching, so it is recorded whether the user
            // ends up logging in, being redirected or ordering.
            MetricManager.userActionEvent(
                PremiumScreenAction.BuyClicked(
                    vm.isDiscount(),
                    vm.getPremiumScreenType(),
                    vm.getDiscountScreenType(),
                    vm.isFromDiscountPromoClick()
                ), screen
            )
            val directions: NavDirections
            // Users who are not logged in always go to i.D() first and never reach createOrder
            // from here.
            if (!settings.isLoggedIn) {
                directions = i.D()
            } else {
                // Logged-in users either buy right away or are sent to another screen first
                if (!settings.isPurchaseRedirectRequired) {
                    createOrder(sbsAdapter.selectedItem)
                    // The return skips the navigateSafe call below, so an order started here never
                    // also triggers navigation.
                    return@setOnClickListener
                }
                directions = i.y()
            }
            navigateSafe(directions, null)
        }
    }

    private fun setupTabs() {
        vb.apply { }
        setupViewsColors()
    }

    override fun observeState() {
        with(vm) {

            observeWithFocus(viewState, { it.isLoading }) {
                showLoading(it)
            }

            observeWithFocus(viewState, { it.isDiscount }) {
                setupDiscountHeader(it)
            }

            observeWithFocus(viewState, { it.isVipScreen }) {
                setupViewsColors()
            }

            observeWithFocus(viewState, { it.subscriptions }) {
                setSubscriptions(it)
            }

            observeWithFocus(viewState, { it.payMethods }) { payMethods ->
                handlePayMethods(payMethods)
            }

            observeWithFocus(viewState, { it.billingError }) {
                showBillingError(it)
            }
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        with(vm) {
            observeEvents(event) {
                handleEvent(it)
            }
        }
    }

    /**
     * Both branches set the same four properties, so switching between VIP and normal fully
     * overwrites the previous colours. This also reruns whenever isVipScreen changes.
     */
    override fun setupViewsColors() {
        super.setupViewsColors()
        if (isVipScreen()) {
            vb.promoImage?.setImageResource(2131234726)
            vb.btnContinue.setTextColor(resolve(2131100382, requireContext()))
            vb.btnContinue.setBackgroundResource(2131234070)
            vb.btnLogIn.setTextColor(resolve(2131099675, requireContext()))
        } else {
            vb.promoImage?.setImageResource(2131234679)
            vb.btnContinue.setTextColor(resolve(2131099723, requireContext()))
            vb.btnContinue.setBackgroundResource(2131234069)
            vb.btnLogIn.setTextColor(resolve(2131099673, requireContext()))
        }
    }
}
