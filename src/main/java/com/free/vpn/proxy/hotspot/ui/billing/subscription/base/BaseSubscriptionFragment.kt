/*
 * Base fragment for a subscription purchase screen with a general tab and a VIP tab. Subclasses
 * supply the concrete bindings, root view and background drawables. onCreate pushes the launch
 * arguments into SubscriptionVM and logs the screen launch. setUpViews binds the tabs, promo group
 * and discount header, and observeEvents reacts to SubscriptionVM.viewState by selecting the tab,
 * showing the tutorial overlay and running a circular reveal on a tab switch. A purchase goes from
 * sbsAdapter's click callback to createOrder, which stores a new Order in the order field and
 * passes it to the view model by the Google Play flow or the regular flow, where Alipay may first
 * detour through a QR tutorial screen.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription.base

import com.free.vpn.proxy.hotspot.asString
import android.animation.Animator
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBinding

import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ArgumentDelegate
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.ConfigListener
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.readObject
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.SubscriptionTabsAdapter
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.UiExtensions
import com.free.vpn.proxy.hotspot.UiText
import com.free.vpn.proxy.hotspot.UpdateVipSbsVM
import com.free.vpn.proxy.hotspot.formatDuration
import com.free.vpn.proxy.hotspot.VpnConnectionProvider
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.UserAction
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.config.DiscountOfferConfig
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.databinding.DiscountHeaderLayoutBinding
import com.free.vpn.proxy.hotspot.databinding.NewYearPromoSubscriptionCardBinding
import com.free.vpn.proxy.hotspot.databinding.SbsScreenPromoGroupBinding
import com.free.vpn.proxy.hotspot.databinding.SpecialPromoInfoBaloonBinding
import com.free.vpn.proxy.hotspot.databinding.TabItemVipSbsBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.OrderPostBackWorker
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.billing.dialog.LoadingDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.SubscriptionAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.SubscriptionsAdapter
import com.free.vpn.proxy.hotspot.ui.components.dialog.MessageDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.ReferralDialog
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.R
import com.google.gson.Gson
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

import dagger.hilt.android.AndroidEntryPoint

import io.sentry.hints.i

import javax.inject.Inject

import kotlin.math.hypot
import kotlin.math.roundToInt

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Abstract, so each subclass supplies its layout through the abstract getters below. The three
 * lateinit fields are injected by Hilt when the fragment attaches, so they can be used from
 * onCreate on.
 */
@AndroidEntryPoint
abstract class BaseSubscriptionFragment : Hilt_BaseSubscriptionFragment {

    constructor() : super()

    /**
     * Passes layoutResId straight to the superclass constructor; the no-argument constructor above
     * passes nothing.
     */
    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var vpnConnectionProvider: VpnConnectionProvider

    /**
     * Only sync() is called on it, once in onCreate.
     */
    @Inject
    lateinit var lifetimeSbsController: ConfigListener

    override val backgroundDrawableRes: Int
        get() = android.R.color.transparent

    override val tvContentGravity: Int = Gravity.CENTER_HORIZONTAL
    override val tvContentWidthFraction: Float = 1f

    /**
     * Each promo icon resource is held privately and read only through its open getter, so a
     * subclass can override the getter to change the icon. setupPromoLayout picks the General or
     * Vip getter by isVipScreen().
     */
    private val promo1GeneralRes: Int = 2131234477
    open fun getPromo1GeneralRes(): Int = promo1GeneralRes

    private val promo1VipRes: Int = 2131234472
    open fun getPromo1VipRes(): Int = promo1VipRes

    private val promo2GeneralRes: Int = 2131234458
    open fun getPromo2GeneralRes(): Int = promo2GeneralRes

    private val promo2VipRes: Int = 2131234471
    open fun getPromo2VipRes(): Int = promo2VipRes

    private val promo3GeneralRes: Int = 2131234475
    open fun getPromo3GeneralRes(): Int = promo3GeneralRes

    private val promo3VipRes: Int = 2131234474
    open fun getPromo3VipRes(): Int = promo3VipRes

    /**
     * Takes effect only together with UiExtensions.isTv(this). When both hold, setupPromoLayout
     * gives all three promo views the same background, chosen by the current tab.
     */
    open val showPromoBgForTV: Boolean = false

    /**
     * Read from the fragment arguments through ArgumentDelegate, with false as the default;
     * onCreate copies it into the view model with setFromDiscountPromoClick.
     */
    val showDiscountPromo: Boolean by ArgumentDelegate("fromDiscountPromo", false, Boolean::class.javaObjectType) { arguments }

    /**
     * The default is false when the argument is absent.
     */
    val selectVipTabFirst: Boolean by ArgumentDelegate("selectVipTabFirst", false, Boolean::class.javaObjectType) { arguments }

    /**
     * Passed to vm.setFromPreoffer in onCreate.
     */
    val fromPreoffer: Boolean by ArgumentDelegate("fromPreoffer", false, Boolean::class.javaObjectType) { arguments }

    /**
     * Passed to vm.setMaxDiscount in onCreate.
     */
    val maxDiscountOffer: Boolean by ArgumentDelegate("maxDiscountOffer", false, Boolean::class.javaObjectType) { arguments }

    /**
     * Scoped to this fragment, so each instance gets its own SubscriptionVM. mainVm is shared with
     * the activity and is used here only for the tutorial overlay.
     */
    val vm: SubscriptionVM by viewModels()

    val mainVm: MainVM by activityViewModels()

    /**
     * A single dialog instance is reused for every loading message; handleLoading dismisses and
     * re-shows it rather than creating a new one.
     */
    private val loadingDialog = LoadingDialog()

    /**
     * The order currently being placed. Each order flow overwrites it, and the deferred
     * QR-tutorial listener reads it later, so that listener sends whichever order was built last.
     */
    var order: Order? = null

    override val showBottomSupportSheet: Boolean = false

    override val showToolbar: Boolean = true

    override val titleResId: Int? = R.string.subscription

    /**
     * The call sites in this class null-check the nullable hooks, so a subclass can return null
     * when it has no such section. The tab bindings and root view are always required.
     */
    abstract fun getDiscountHeader(): DiscountHeaderLayoutBinding?

    abstract fun getPromoGroup(): SbsScreenPromoGroupBinding?

    abstract fun getGeneralTab(): TabItemVipSbsBinding

    abstract fun getVipTab(): TabItemVipSbsBinding

    abstract fun getRoot(): View

    /**
     * Background drawables for the VIP and general states. setUpViews uses them for the activity
     * background, and changeItemColorsWithReveal uses them for the reveal.
     */
    abstract fun getVipBackgroundDrawableRes(): Int

    abstract fun getMainBackgroundDrawableRes(): Int

    abstract fun getSpecialPromoCardBinding(): NewYearPromoSubscriptionCardBinding?

    val sbsAdapter: SubscriptionsAdapter by lazy {
        // Created on first access. The click callback ignores its last two arguments and looks up
        // the clicked item by index in sbsAdapter.viewModels, so index must be a valid position in
        // that list; createOrder is then called directly.
        SubscriptionsAdapter(requireContext(), vm.getLifetimePromoValue(), lifecycleScope) { index, _, _ ->
            createOrder(sbsAdapter.viewModels[index])
        }
    }

    /**
     * Also created on first access. A tab click reports isVip to vm.selectListType, and
     * observeEvents feeds the resulting viewState change back into selectTab.
     */
    val tabsAdapter: SubscriptionTabsAdapter by lazy {
        SubscriptionTabsAdapter(
            isVipOnly = vm.getIsVipOnly()
        ) { isVip -> vm.selectListType(isVip) }
    }

    override fun observeEvents() {
        // Keeps the tab highlight in line with the VIP flag of each state.
        observeWithFocus(vm.viewState, { state -> state.isVip() }, { isVip -> tabsAdapter.selectTab(isVip) })
        // Passes the tutorial step to handleTutorialOverlay, which acts only on
        // TutorialStep.VipTab and anchors the overlay at the VIP tab.
        observeWithFocus(vm.viewState, { state -> state.step }, { step -> handleTutorialOverlay(getVipTab().root, step) })
        // distinctUntilChanged drops repeated flags and drop(1) skips the first one, so the reveal
        // runs only on a real switch and not for the initial state. For example, the sequence
        // false, false, true emits only true, and the reveal then starts from the VIP tab.
        vm.viewState
            .map { it.isVip() }
            .distinctUntilChanged()
            .drop(1)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isVip ->
                val tabView = if (isVip) getVipTab().root else getGeneralTab().root
                // The reveal starts from the tab just selected; setupViewsColors then rebinds the
                // promo group for the new tab.
                changeItemColorsWithReveal(tabView, getRoot())
                setupViewsColors()
            }
            .launchIn(viewLifecycleScope)
    }

    /**
     * Defaults to Alipay. Both order flows read it when building the Order and again inside the
     * QR-tutorial result listener, so a change in between decides which branch that listener
     * takes.
     */
    var selectedPayMethod: PayMethod = PayMethod.Alipay

    /**
     * The argument flags are pushed into the view model first, and then the starting tab is chosen
     * from selectVipTabFirst.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.setFromDiscountPromoClick(showDiscountPromo)
        vm.setFromPreoffer(fromPreoffer)
        vm.setMaxDiscount(maxDiscountOffer)
        lifetimeSbsController.sync()
        vm.selectListType(selectVipTabFirst)
        // Restore the order only if it matches the pending order stored in settings
        order = savedInstanceState?.getString(KEY_ORDER)?.let { lastOrderRef ->
            val pendingOrderJson = settings.getString("pending_order")
            val pendingOrder = if (!pendingOrderJson.isNullOrBlank()) {
                try {
                    Gson().fromJson(pendingOrderJson, Order::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            pendingOrder?.let { order ->
                if (lastOrderRef == order.orderRef) order else null
            }
        }
        // These two settings flags are written on every onCreate, including recreation from saved
        // state.
        settings.putBoolean("show_buy_screen_on_trial_start", false)
        vm.setupTargetFragment(this)
        settings.putBoolean("hcnual_saw", true)
        MetricManager.userActionEvent(
            PremiumScreenAction.ScreenLaunch(
                vm.isDiscount(),
                vm.getPremiumScreenType(),
                vm.getDiscountScreenType(),
                vm.isFromDiscountPromoClick()
            ),
            getScreen()
        )
        vpnConnectionProvider.refresh()
        // When a result arrives under "message_dialog", the currently selected offer is ordered
        // again through createOrder; if no offer is selected, nothing happens. The listener is
        // registered on parentFragmentManager, the same manager on which handleBillingError shows
        // its MessageDialog.
        setFragmentResultListener("message_dialog") { _, _ ->
            vm.getSelectedOffer()?.let { createOrder(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the referral dialog is shown each time the fragment resumes
        // while the ref_dialog_show preference is true.
        val referralDialogShown = ConfigStore.prefs.getBoolean("ref_dialog_show", false)
        if (referralDialogShown) {
            ReferralDialog().show(parentFragmentManager)
        }
    }

    /**
     * Called from setUpViews and again from setupViewsColors after each tab switch, so it sets the
     * icons and titles anew each time. It returns without changes when the view model has no
     * subscription screen config.
     */
    private fun setupPromoLayout(binding: SbsScreenPromoGroupBinding) {
        val conf = vm.getSubscriptionScreenConf() ?: return
        if (UiExtensions.isTv(this) && showPromoBgForTV) {
            // Reads the view state directly, which gives the same answer as isVipScreen().
            val bg = when (vm.viewState.value.isVip()) {
                true -> 2131234715
                false -> 2131234714
            }
            binding.promo1.setBackgroundResource(bg)
            binding.promo2.setBackgroundResource(bg)
            binding.promo3.setBackgroundResource(bg)
        }
        // Either promoTitles or its vip or default entry may be null; in that case the three
        // titles keep their current text.
        val promoTitle =
            if (isVipScreen()) conf.promoTitles?.vip
            else conf.promoTitles?.default
        binding.promo1Icon.setImageResource(if (!isVipScreen()) getPromo1GeneralRes() else getPromo1VipRes())
        binding.promo2Icon.setImageResource(if (!isVipScreen()) getPromo2GeneralRes() else getPromo2VipRes())
        binding.promo3Icon.setImageResource(if (!isVipScreen()) getPromo3GeneralRes() else getPromo3VipRes())

        // A tint is applied only on the general tab; the VIP icons are set here without a color
        // filter.
        if (!isVipScreen()) {
            binding.promo1Icon.setColorFilter(requireContext().getColor(2131099731))
            binding.promo2Icon.setColorFilter(requireContext().getColor(2131099731))
            binding.promo3Icon.setColorFilter(requireContext().getColor(2131099731))
        }

        // Each title takes the Chinese or English text from the config, depending on
        // ConfigStore.isChineseLocale().
        promoTitle?.let {
            binding.promo1Title.text =
                (if (isChineseLocale()) it.promo1Cn else it.promo1En)
            binding.promo2Title.text =
                (if (isChineseLocale()) it.promo2Cn else it.promo2En)
            binding.promo3Title.text =
                (if (isChineseLocale()) it.promo3Cn else it.promo3En)
        }
    }

    override fun setUpViews() {
        super.setUpViews()
        // The activity background is chosen from the tab that is current when the views are set
        // up.
        val backgroundRes = if (isVipScreen()) getVipBackgroundDrawableRes() else getMainBackgroundDrawableRes()
        val background = UiExtensions.drawable(this, backgroundRes)
        mainActivity?.backgroundDelegate?.invoke(
            background, ImageView.ScaleType.FIT_XY
        )

        // The discount header is shown only when vm.isDiscount() is true; otherwise it keeps the
        // visibility its layout gives it.
        if (vm.isDiscount()) {
            getDiscountHeader()?.apply {
                root.isVisible = true
                setupText(this)
            }
        }
        getPromoGroup()?.let {
            setupPromoLayout(it)
        }

        // Order matters: index 0 is the general tab and index 1 the VIP tab. These match the
        // positions passed to onTabClicked and compared with selectedPosition.
        val tabs = listOf(getGeneralTab(), getVipTab())
        tabsAdapter.tabs = tabs
        tabs.forEachIndexed { index, binding ->
            when (index) {
                0 -> {
                    binding.tabName.text = binding.root.context.getString(2132018888)
                    binding.tabImage.visibility = View.GONE
                    binding.root.setOnClickListener { tabsAdapter.onTabClicked(binding, 0) }
                    binding.root.isSelected = tabsAdapter.selectedPosition == 0
                }

                1 -> {
                    binding.tabName.text = binding.root.context.getString(2132018889)
                    // Only the VIP tab shows its image.
                    binding.tabImage.visibility = View.VISIBLE
                    binding.root.setOnClickListener { tabsAdapter.onTabClicked(binding, 1) }
                    binding.root.isSelected = tabsAdapter.selectedPosition == 1
                }
            }
        }
    }

    /**
     * Picks the title by discount type and reads the discount percentage from the stored
     * discount_offer_config. The same discountText then goes into both the value field and the
     * subtitle format.
     */
    private fun setupText(binding: DiscountHeaderLayoutBinding) {
        val titleResId: Int = when (vm.getDiscountScreenType()) {
            PremiumScreenAction.SpecialOfferType.SbsExpired -> 2132018850
            PremiumScreenAction.SpecialOfferType.SbsEnding -> 2132019153
            PremiumScreenAction.SpecialOfferType.TrialExpired -> 2132018980
            // None returns before any text or timer is bound. The header was already made visible
            // by the caller and keeps its layout defaults.
            PremiumScreenAction.SpecialOfferType.None -> {
                return
            }
        }
        val config = ConfigStore.prefs.readObject(
            DiscountOfferConfig::class.java, null, "discount_offer_config", true
        )
        // Falls back to 0.5 when the config or its discountPercentage is missing. On the
        // non-Chinese path that shows (0.5 * 100).toInt(), which is "50".
        val percent = UiExtensions.orDefault(config?.discountPercentage, 0.5f)
        val discountText = if (isChineseLocale()) {
            // The percent label is hidden only in this branch; the other branch does not touch its
            // visibility.
            binding.percentLabel.isVisible = false
            // Chinese locale shows the price multiplier (e.g. 0.7 -> "7") instead of the percentage off
            val multiplier = 1 - percent
            // The remainder decides between one decimal and none. For percent 0.25 the multiplier
            // is 0.75 and 75 % 10 = 5, so the text is "7.5". For percent 0.5 it is 50 % 10 = 0, so
            // the text is the integer "5".
            val discount = (100 * multiplier).toInt() % 10
            if (discount != 0) {
                (multiplier * 10).toString()
            } else {
                (multiplier * 10).toInt().toString()
            }
        } else {
            (percent * 100).toInt().toString()
        }
        binding.discountPercentValue.text = discountText
        binding.discountTitle.text = getString(titleResId)
        binding.discountSubtitle.text = getString(2132017676, discountText)
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, and the job is
        // launched in viewLifecycleScope, so the countdown stops when the view is destroyed.
        vm.getDiscountTimer()
            .flowWithLifecycle(lifecycle)
            .onEach {
                binding.timer.text = formatDuration(it)
            }
            .launchIn(viewLifecycleScope)
    }

    /**
     * Open so that subclasses can recolor more views after a tab switch; the base version only
     * rebinds the promo group. observeEvents calls it after the reveal has started.
     */
    open fun setupViewsColors() {
        getPromoGroup()?.let {
            setupPromoLayout(it)
        }
    }

    override fun onDestroyView() {
        // Animator.cancel also reports onAnimationEnd, so if the reveal is still running, its end
        // listener runs before contentRoot.background is cleared on the next lines.
        tabAnimation?.cancel()
        tabAnimation = null
        mainActivity?.contentRoot?.background = null
        super.onDestroyView()
    }

    override val navRole: DrawerAction
        get() = DrawerAction.Exit

    /**
     * Read from ConfigStore.prefs on each call, so each Order gets the flag as it is at creation
     * time.
     */
    private fun isPromoCodeActivated(): Boolean {
        return ConfigStore.prefs.getBoolean("promo_activated", false)
    }

    /**
     * Builds a non-Google-Play Order from the item, the current pay method, the promo-code state
     * and the config multiplier, and stores it in order. It then sends the order to vm.createOrder
     * at once, or, for Alipay while the QR tutorial is not skipped, detours through the tutorial.
     */
    private fun regularOrderFlow(sbsItem: SubscriptionItemVM) {
        val subscriptionScreenConf = vm.getSubscriptionScreenConf()
        order = Order(
            sbsItem,
            selectedPayMethod,
            isPromoCodeActivated(),
            subscriptionScreenConf?.promoCodeMultiplier,
            ConfigStore.isTestMode(),
            vm.isDiscountPromo(),
        )
        // Marks the order as a recharge only for a logged-in user whose general subscription
        // exists and is expired; a null subscription gives false.
        order?.isRecharge = settings.isLoggedIn && settings.generalSubscription?.isExpired() == true
        when (selectedPayMethod) {
            PayMethod.Alipay -> {
                // The listener is registered before navigating, so the tutorial's result under
                // qr_tutorial_result_key reaches it. When the result arrives, it checks the pay
                // method and the skipped flag again and calls vm.createOrder with the order field
                // as it is then. If the tutorial is still not marked skipped, no order is created.
                if (!UiExtensions.isQrTutorialSkipped(this)) {
                    val requestKey = "qr_tutorial_result_key"
                    setFragmentResultListener(requestKey) { _, _ ->
                        when (selectedPayMethod) {
                            PayMethod.Alipay -> {
                                if (UiExtensions.isQrTutorialSkipped(this)) {
                                    vm.createOrder(order, selectedPayMethod)
                                }
                            }

                            else -> Unit
                        }
                    }
                    UiExtensions.navigate(this, ActionOnlyNavDirections(R.id.openQrTutorial), null)
                    // Returning here keeps vm.createOrder from also running at once; the listener
                    // above makes that call instead.
                    return
                }
            }

            else -> Unit
        }
        vm.createOrder(order, selectedPayMethod)
    }

    /**
     * Same Alipay and QR-tutorial handling as regularOrderFlow, but the Order is built from an
     * UpdateVipSbsVM and sets neither the promo-code fields nor isRecharge.
     */
    fun updateVipOrderFlow(updateVipConfig: UpdateVipSbsVM) {
        order = Order(
            updateVipConfig,
            selectedPayMethod,
            ConfigStore.isTestMode()
        )
        when (selectedPayMethod) {
            PayMethod.Alipay -> {
                if (!UiExtensions.isQrTutorialSkipped(this)) {
                    val requestKey = "qr_tutorial_result_key"
                    setFragmentResultListener(requestKey) { _, _ ->
                        when (selectedPayMethod) {
                            PayMethod.Alipay -> {
                                if (UiExtensions.isQrTutorialSkipped(this)) {
                                    vm.createOrder(order, selectedPayMethod)
                                }
                            }

                            else -> Unit
                        }
                    }
                    UiExtensions.navigate(this, ActionOnlyNavDirections(R.id.openQrTutorial), null)
                    return
                }
            }

            else -> Unit
        }
        vm.createOrder(order, selectedPayMethod)
    }

    private fun gpOrderFlow(sbsItem: SubscriptionItemVM) {
        // Uses PayMethod.GooglePlay whatever selectedPayMethod holds, with the promo and test-mode
        // arguments fixed to false and null. order was assigned on the line above, so the !! sees
        // a value.
        order = Order(sbsItem, PayMethod.GooglePlay, false, null, false, vm.isDiscountPromo())
        vm.createGPOrder(order!!, requireActivity())
    }

    /**
     * Called from the sbsAdapter click callback and from the message_dialog result listener set in
     * onCreate.
     */
    fun createOrder(sbsItem: SubscriptionItemVM) {
        // vm.showGPBilling decides between the two flows. No other check is made here, so
        // login gating is done in doIfCanPurchase.
        if (vm.showGPBilling) {
            gpOrderFlow(sbsItem)
        } else {
            regularOrderFlow(sbsItem)
        }
    }

    /**
     * Logs BuyClicked on every call. It runs block only for a logged-in user without the
     * sbs_is_from_pending flag; in the other two cases it navigates instead.
     */
    fun doIfCanPurchase(block: () -> Unit) {
        MetricManager.userActionEvent(
            PremiumScreenAction.BuyClicked(
                vm.isDiscount(),
                vm.getPremiumScreenType(),
                vm.getDiscountScreenType(),
                vm.isFromDiscountPromoClick()
            ),
            getScreen(),
        )
        when {
            !settings.isLoggedIn -> {
                UiExtensions.navigate(this, i.D(), null)
            }

            settings.getBoolean("sbs_is_from_pending") -> {
                UiExtensions.navigate(this, i.y(), null)
            }

            else -> {
                block()
            }
        }
    }

    /**
     * The analytics screen for the current tab, read from the view state at call time.
     */
    fun getScreen(): UserAction.Screen = if (vm.viewState.value.isVip()) {
        UserAction.Screen.Vip
    } else {
        UserAction.Screen.General
    }

    /**
     * Only TutorialStep.VipTab does anything; null and all other steps are ignored. The overlay
     * call is launched in viewLifecycleScope, so it is cancelled along with the view.
     */
    fun handleTutorialOverlay(vipTabView: View, step: TutorialStep?) {
        when (step) {
            TutorialStep.VipTab -> viewLifecycleScope.launch {
                mainVm.showTutorialOverlay(vipTabView, TutorialStep.VipTab)
            }

            else -> Unit
        }
    }

    /**
     * SUCCESS starts OrderPostBackWorker with force = true. It then navigates if the
     * sbs_is_from_pending flag is set, and otherwise shows the accepted dialog. ERROR goes to
     * handleError, which for non-Google-Play billing first schedules OrderCheckerWorker with 0L.
     * Every status, including those the when ignores, ends by scheduling OrderCheckerWorker with
     * 1L.
     */
    fun orderStatus(status: TradeState, message: String? = null) {
        when (status) {
            TradeState.SUCCESS -> {
                OrderPostBackWorker.start(requireContext(), force = true)
                if (settings.getBoolean("sbs_is_from_pending")) {
                    UiExtensions.navigate(this, i.y(), null)
                } else {
                    getSubscriptionAcceptedDialog().show(childFragmentManager, LOGIN_DIALOG_TAG)
                }
            }

            TradeState.ERROR -> handleError(message)
            else -> Unit
        }
        OrderCheckerWorker.schedule(requireContext(), 1L)
    }

    /**
     * A new dialog is built for each success, with the analytics flags read from the view model at
     * that moment; its callback navigates with i.y().
     */
    private fun getSubscriptionAcceptedDialog(): SubscriptionAcceptedDialog {
        return SubscriptionAcceptedDialog(
            vm.isDiscount(),
            vm.getPremiumScreenType(),
            vm.getDiscountScreenType(),
            vm.isFromDiscountPromoClick()
        ) {
            UiExtensions.navigate(this, i.y(), null)
        }
    }

    /**
     * A null message skips the toast. OrderCheckerWorker is scheduled with 0L only on the
     * non-Google-Play path.
     */
    fun handleError(message: String? = null) {
        message?.let {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        if (!vm.showGPBilling) {
            OrderCheckerWorker.schedule(requireContext(), 0L)
        }
    }

    /**
     * false does nothing. true shows a MessageDialog whose text is passed in the dialog_message
     * argument.
     */
    fun handleBillingError(isBillingError: Boolean) {
        if (isBillingError) {
            val message = getString(2132017367)
            val dialog = MessageDialog()
            dialog.arguments = Bundle().apply {
                putString("dialog_message", message)
            }
            dialog.show(parentFragmentManager)
        }
    }

    /**
     * A null message dismisses the dialog, and a text equal to the title already shown changes
     * nothing. A different text dismisses the dialog and shows it again. For example, "A" then "A"
     * shows the dialog once, while "A" then "B" dismisses it and shows it again with "B".
     */
    fun handleLoading(loadingMessage: UiText?) {
        val content = loadingMessage?.let { it.asString(requireContext()) }
        if (content == null) {
            if (loadingDialog.isAdded) {
                loadingDialog.dismiss()
            }
            return
        }
        if (loadingDialog.isAdded) {
            if (content == loadingDialog.title) {
                return
            }
            loadingDialog.dismiss()
        }
        loadingDialog.title = content
        loadingDialog.show(childFragmentManager, LOADING_DIALOG_TAG)
    }

    /**
     * Holds the most recent reveal so that onDestroyView can cancel it; each new reveal overwrites
     * it.
     */
    var tabAnimation: Animator? = null

    /**
     * Does nothing when the activity or its content root is missing. Otherwise it sets the content
     * root background to the drawable for the opposite of isVipScreen() and snapshots it into a
     * bitmap for the activity's background delegate. It then reveals the content root with a
     * circle growing from the tab's center.
     */
    fun changeItemColorsWithReveal(tabView: View, rootView: View) {
        mainActivity?.contentRoot?.let { contentRoot ->
            contentRoot.background = UiExtensions.drawable(
                this,
                if (isVipScreen()) {
                    getMainBackgroundDrawableRes()
                } else {
                    getVipBackgroundDrawableRes()
                }
            )

            // drawToBitmap throws if the content root has not been laid out yet. It captures the
            // view with the background assigned just above.
            val bitmapDrawable = contentRoot.drawToBitmap().toDrawable(resources)

            val position = IntArray(2)
            val tabCords = IntArray(2)
            contentRoot.getLocationInWindow(position)
            val root = Point(position[0], position[1])
            tabView.getLocationInWindow(tabCords)
            val tabCoordinate = Point(tabCords[0], tabCords[1])
            // Converts the tab center to content-root coordinates. With the content root at (0,
            // 80) and a 200×100 tab at (400, 300) in the window, the reveal starts at (500, 270).
            val xPos = tabCoordinate.x - root.x + (tabView.width / 2)
            val yPos = tabCoordinate.y - root.y + (tabView.height / 2)
            // The end radius is the diagonal of rootView, so the circle covers the whole view from
            // any start point inside it; for a 1080×1920 root that is about 2203 px.
            val anim = ViewAnimationUtils.createCircularReveal(
                contentRoot,
                xPos,
                yPos,
                0f,
                hypot(rootView.width.toDouble(), rootView.height.toDouble()).toFloat()
            )
            anim.duration = 600
            anim.interpolator = AccelerateInterpolator(1.5f)

            mainActivity?.backgroundDelegate?.invoke(
                bitmapDrawable, ImageView.ScaleType.FIT_XY
            )
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // At the end, the content root's background is handed to the activity background
                // delegate and then cleared from the content root.
                override fun onAnimationEnd(animation: Animator) {
                    mainActivity?.backgroundDelegate?.invoke(
                        contentRoot.background, ImageView.ScaleType.FIT_XY
                    )
                    contentRoot.background = null
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            anim.start()
            tabAnimation = anim
        }
    }

    /**
     * Reads the current tab from the view state at call time.
     */
    fun isVipScreen() = vm.viewState.value.isVip()

    /**
     * Does nothing for a null anchor. The balloon layout is measured at the parent width minus 16
     * dp on each side, so its height is known before the balloon is built.
     */
    fun showInfoBalloon(anchor: View?, vb: ViewBinding) {
        if (anchor != null) {
            val balloonBinding = SpecialPromoInfoBaloonBinding.inflate(
                layoutInflater, vb.root as ViewGroup, false
            )
            val root = balloonBinding.root
            root.measure(
                View.MeasureSpec.makeMeasureSpec(
                    vb.root.width - (DimensionUtils.dpToPx(16) * 2),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            // Measured height converted from px to dp, with extra room
            val heightDp = (root.measuredHeight.toFloat() / Resources.getSystem().displayMetrics.density).roundToInt()
            // The height adds 20% to the measured value in dp. For example, 300 px at density 2.0
            // is 150 dp, which gives a height of 180.
            val balloon: Balloon = Balloon.Builder(requireContext())
                .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                .setFocusable(false)
                .setLifecycleOwner(viewLifecycleOwner)
                .setWidthRatio(1.0f)
                .setHeight((heightDp * 1.2f).toInt())
                .setWidth(BalloonSizeSpec.WRAP)
                .setCornerRadius(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
                    )
                )
                .setIsVisibleArrow(true)
                .setAlpha(0.95f)
                .setLayout(balloonBinding.root)
                .setDismissWhenTouchOutside(true)
                .setIsVisibleOverlay(true)
                .setOverlayColor(ContextCompat.getColor(requireContext(), 2131100330))
                .setOverlayShape(BalloonOverlayRoundRect(DimensionUtils.dpToPxFloat(32f), DimensionUtils.dpToPxFloat(32f)))
                .setArrowOrientation(ArrowOrientation.TOP)
                .setBackgroundColorResource(2131100329)
                .setArrowColorResource(2131100329)
                .setElevation(6)
                .build()
            // The close button dismisses the balloon; a touch outside it also dismisses it.
            balloonBinding.btnClose.setOnClickListener {
                balloon.dismiss()
            }
            balloon.showAlignBottom(anchor)
        }
    }

    /**
     * requireArguments throws when there are no arguments, because it is outside runCatching.
     * Inside it, a missing key or a value of another type gives null. The typed getSerializable is
     * used from TIRAMISU (API 33) on, and the deprecated one before that.
     */
    private fun getLaunchSrc(): SbsScreenLaunchOrigin? {
        val bundle = requireArguments()
        return kotlin.runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("launchSrc", SbsScreenLaunchOrigin::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("launchSrc")
            } as SbsScreenLaunchOrigin
        }.getOrNull()
    }

    private fun isChineseLocale(): Boolean =
        ConfigStore.isChineseLocale()

    companion object {
        const val KEY_LOGIN = "login"
        const val KEY_RECHARGE = "recharge"
        // Saved-state key for the order reference that onCreate reads.
        const val KEY_ORDER = "order"
        const val KEY_PUSH = "push"

        const val ACTION_PROMO_CODE_ACCEPTED = "PromoCodeAccepted"
        const val ACTION_PROMO_CODE_ERROR = "PromoCodeError"
        const val ACTION_GO_TO_SIGNUP = "GoToRegisterScreen"
        const val ACTION_OFFER_SELECTED = "OfferSelected"
        const val ACTION_ORDER_CREATED = "OrderCreated"
        const val ACTION_CONTINUE_CLICKED = "ContinueClicked"
        const val ACTION_HAVE_PROMO_CODE = "HavePromoCodeClicked"

        // LOGIN_DIALOG_TAG tags the subscription-accepted dialog shown in orderStatus, and
        // LOADING_DIALOG_TAG tags the loading dialog shown in handleLoading.
        const val LOGIN_DIALOG_TAG = "LoginDialog"
        const val LOADING_DIALOG_TAG = "LoadDialog"
    }
}
