/*
 * Shows the subscription paywall: a two-column grid of plans, a row of payment methods, and
 * buttons for login, trial, promo codes and buying. It fills the parent class's hooks with this
 * layout's bindings and drawables, picking them by TV versus phone and by general versus VIP mode.
 * setUpViews wires the lists and click handlers. observeState pushes slices of vm.viewState into
 * the adapters and views, and observeEvents routes errors and order results. Whenever the VIP flag
 * in the state changes, payMethodsAdapter.isVipScreen is updated and setupViewsColors runs again.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription.normal

import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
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
import com.free.vpn.proxy.hotspot.ui.billing.dialog.PromoCodeDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.PromoCodeResultDialog
import com.free.vpn.proxy.hotspot.disableAnimation
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.getIsTV
import com.free.vpn.proxy.hotspot.navigateSafe
import com.free.vpn.proxy.hotspot.resolveColor
import com.free.vpn.proxy.hotspot.ErrorMessage
import com.free.vpn.proxy.hotspot.SubscriptionOrderEvent
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.PayMethodsAdapter
import com.free.vpn.proxy.hotspot.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.hints.i

import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionsFragment :
    Hilt_SubscriptionsFragment(R.layout.fragment_sbs) {

    /**
     * getIsTV is checked on every call, so TV and phone each get their own main background.
     */
    override fun getMainBackgroundDrawableRes(): Int = if (getIsTV(this)) 2131234103 else 2131234099

    override fun getVipBackgroundDrawableRes(): Int = if (getIsTV(this)) 2131234113 else 2131234112

    /**
     * These hooks hand the parent class views read through vb, so they only work while the
     * fragment's view is bound.
     */
    override fun getRoot(): View = vb.root
    override fun getGeneralTab(): TabItemVipSbsBinding = vb.generalTab
    override fun getVipTab(): TabItemVipSbsBinding = vb.vipTab
    override fun getDiscountHeader(): DiscountHeaderLayoutBinding? = vb.discountHeader
    override fun getPromoGroup(): SbsScreenPromoGroupBinding = vb.promoIconsLayout

    /**
     * All three promo slots use the same pair of drawables, one for general mode and one for VIP.
     */
    override fun getPromo1GeneralRes(): Int = 2131234402
    override fun getPromo1VipRes(): Int = 2131234403
    override fun getPromo2GeneralRes(): Int = 2131234402
    override fun getPromo2VipRes(): Int = 2131234403
    override fun getPromo3GeneralRes(): Int = 2131234402
    override fun getPromo3VipRes(): Int = 2131234403

    /**
     * Returning null means this screen never shows the special promo card.
     */
    override fun getSpecialPromoCardBinding(): NewYearPromoSubscriptionCardBinding? = null
    override val showPromoBgForTV: Boolean = true

    @Inject
    lateinit var trialController: TrialStateManager

    val vb by viewBinding(FragmentSbsBinding::bind)

    /**
     * The lazy adapter is created on first use, and a chosen method becomes the order's method and
     * is passed to vm.selectPayMethod.
     */
    val payMethodsAdapter: PayMethodsAdapter by lazy {
        // isVipScreen() is read only once, when the adapter is built; later VIP changes reach it
        // through the observer in observeState.
        PayMethodsAdapter(isVipScreen()) {
            selectedPayMethod = it
            vm.selectPayMethod(it)
        }
    }

    /**
     * With an empty list, the "select payment" label and the grid are hidden. Otherwise the span
     * count equals the list size, so all methods sit in one row; for example, three methods give
     * three columns. The cast relies on setUpViews having installed a GridLayoutManager.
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
        // The parent's setup runs first, so the wiring below builds on views it has already
        // prepared.
        super.setUpViews()
        vb.sbsList.apply {
            adapter = sbsAdapter
            // Plans are laid out two per row.
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            hasFixedSize()
        }

        vb.payMethods.apply {
            adapter = payMethodsAdapter
            // One span is only the starting value; handlePayMethods replaces it with the number of
            // methods.
            layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }

        vb.sbsList.disableAnimation()
        setupTabs()

        vb.btnLogIn.isVisible = !settings.isLoggedIn
        // The trial button needs both the build flag and a trial state that still allows starting
        // a trial.
        vb.btnTryTrial.isVisible = BuildConfig.SHOW_BUY_SCREEN_ON_TRIAL_START && trialController.getCurrentState().canStartTrial()

        vb.btnTryTrial.setOnClickListener { navigateSafe(i.G(), null) }
        vb.btnLogIn.setOnClickListener { navigateSafe(i.B(), null) }
        // The checked code's outcome is shown in the result dialog.
        vb.btnHavePromoCode.setOnClickListener {
            PromoCodeDialog(
                { PromoCodeResultDialog().show(childFragmentManager) },
                { reason -> PromoCodeResultDialog(false, reason).show(childFragmentManager) },
            ).show(childFragmentManager)
        }
        vb.btnContinue.setOnClickListener {
            // The tap is logged before any branch, so every press is counted whichever path
            // follows.
            MetricManager.userActionEvent(
                PremiumScreenAction.BuyClicked(
                    vm.isDiscount(),
                    vm.getPremiumScreenType(),
                    vm.getDiscountScreenType(),
                    vm.isFromDiscountPromoClick()
                ), getScreen()
            )
            val directions: NavDirections
            // There are three outcomes. Logged out goes to i.D(). Logged in with
            // "purchase_redirect_required" false creates an order for sbsAdapter.selectedItem.
            // Logged in with the flag true goes to i.y().
            if (!settings.isLoggedIn) {
                directions = i.D()
            } else {
                // Logged-in users either buy right away or are sent to another screen first
                if (!settings.getBoolean("purchase_redirect_required")) {
                    createOrder(sbsAdapter.selectedItem)
                    // Returning here skips navigateSafe, because no directions were assigned on
                    // this path.
                    return@setOnClickListener
                }
                directions = i.y()
            }
            navigateSafe(directions, null)
        }
    }

    /** Back from the paywall: logged, then the screen is left. */
    fun handleBack() {
        // The back tap is logged with the same four screen facts as a buy tap, and only then is
        // the screen popped.
        MetricManager.userActionEvent(
            PremiumScreenAction.BackClicked(
                vm.isDiscount(),
                vm.getPremiumScreenType(),
                vm.getDiscountScreenType(),
                vm.isFromDiscountPromoClick()
            ), getScreen()
        )
        findNavController().popBackStack()
    }

    private fun setupTabs() {
        vb.apply { }
        setupViewsColors()
    }

    override fun observeState() {
        with(vm) {

            // Each observer below reacts only to the slice of viewState its selector returns.
            observeWithFocus(viewState, { it.loadingMessage }) {
                handleLoading(it)
            }

            observeWithFocus(viewState, { isDiscount() }) {
                getDiscountHeader()?.root?.isVisible = it
            }

            observeWithFocus(viewState, { it.isVip() }) {
                // The adapter's flag is updated before the recolor, so items that are redrawn
                // afterwards use the new mode.
                payMethodsAdapter.isVipScreen = it
                setupViewsColors()
            }

            observeWithFocus(viewState, { it.items }) {
                sbsAdapter.viewModels = it
            }

            observeWithFocus(viewState, { it.methods }) { payMethods ->
                handlePayMethods(payMethods)
            }

            observeWithFocus(viewState, { it.billingError }) {
                handleBillingError(it)
            }
        }
    }

    /**
     * The parent's events are observed first. Here, only ErrorMessage and SubscriptionOrderEvent
     * are handled, and any other event falls through the when and is ignored.
     */
    override fun observeEvents() {
        super.observeEvents()
        with(vm) {
            observeEvents(event) {
                when (it) {
                    is ErrorMessage -> handleError(it.message)
                    is SubscriptionOrderEvent -> orderStatus(it.state, it.message)
                }
            }
        }
    }

    override fun setupViewsColors() {
        // The parent's colors are applied first, so the text, background and promo image chosen
        // below override them for both modes.
        super.setupViewsColors()
        if (isVipScreen()) {
            vb.promoImage?.setImageResource(2131234726)
            vb.btnContinue.setTextColor(resolveColor(2131100382, requireContext()))
            vb.btnContinue.setBackgroundResource(2131234070)
            vb.btnLogIn.setTextColor(resolveColor(2131099675, requireContext()))
        } else {
            vb.promoImage?.setImageResource(2131234679)
            vb.btnContinue.setTextColor(resolveColor(2131099723, requireContext()))
            vb.btnContinue.setBackgroundResource(2131234069)
            vb.btnLogIn.setTextColor(resolveColor(2131099673, requireContext()))
        }
    }
}
