/*
 * Runs the screen for buying a personal server subscription. It binds three adapters (payment
 * methods, server locations and plans) to lists and copies slices of the view model's state into
 * them. A buy tap, or a result on the "message_dialog" key, runs regularOrderFlow. That method
 * takes a snapshot of the three current selections as the order field and asks the view model to
 * create it; for PayMethod.Wechat it first detours through the QR tutorial unless that is skipped.
 * Order state coming back either opens a success dialog that pops the back stack when dismissed,
 * or schedules the order checker worker.
 */
package com.free.vpn.proxy.hotspot.ui.billing.personal_servers

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.LoadingMessage
import com.free.vpn.proxy.hotspot.PlanViewState
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ServerItem
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.free.vpn.proxy.hotspot.UiExtensions
import com.free.vpn.proxy.hotspot.VpnConnectionProvider
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.BuyDedicatedServerScreenAction
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.databinding.BenefitsInfoBalloonBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentPersonalServersSubsBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.OrderPostBackWorker
import com.free.vpn.proxy.hotspot.ui.billing.dialog.LoadingDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.ServerSubscriptionAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.PayMethodsAdapter
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import kotlin.math.roundToInt
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills settings and vpnConnectionProvider through the generated base class, so onViewCreated
 * can use vpnConnectionProvider.
 */
@AndroidEntryPoint
class PersonalServersSubsFragment : Hilt_PersonalServersSubsFragment(R.layout.fragment_personal_servers_subs) {

    override val navRole: DrawerAction
        get() = DrawerAction.Back
    override val showToolbar: Boolean = true
    override val titleResId: Int = R.string.personal_server_screen_title
    override val showBenefits: Boolean = true
    /**
     * The function reference sends the view handed to this callback to showInfoBalloon, which
     * anchors the balloon below that view.
     */
    override val showInfoCallback: (View) -> Unit
        get() = ::showInfoBalloon
    override val tvContentGravity: Int = Gravity.LEFT
    override val tvContentWidthFraction: Float = 0.6f
    override val showBottomSupportSheet: Boolean = false

    val vm: SubscriptionVM by viewModels()
    val vb: FragmentPersonalServersSubsBinding by ViewUtils2.viewBinding(this, FragmentPersonalServersSubsBinding::bind)

    /**
     * One dialog instance is reused for every loading message; handleLoading swaps its title and
     * shows or dismisses it.
     */
    private val loadingDialog: LoadingDialog = LoadingDialog()
    /**
     * Assigned only in regularOrderFlow; onWechatTutorialResult reads it and relies on that method
     * having run first, or the lateinit access throws.
     */
    lateinit var order: Order
    /**
     * Every payment method pick is reported as a PaymentMethodSelected metric.
     */
    val payMethodsAdapter: PayMethodsAdapter by lazy {
        PayMethodsAdapter(false) { MetricManager.userActionEvent(BuyDedicatedServerScreenAction.PaymentMethodSelected(it)) }
    }
    /**
     * The lazy initializer calls requireContext, so first access must happen while the fragment is
     * attached.
     */
    val personalServersAdapter: PersonalServersAdapter by lazy { PersonalServersAdapter(requireContext()) }
    /**
     * The plan adapter gets setupSelectedPlanText as its callback, so choosing a plan rewrites the
     * description and price text.
     */
    val subscriptionsAdapter: ServersSbsPlansAdapter by lazy { ServersSbsPlansAdapter(::setupSelectedPlanText) }

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var vpnConnectionProvider: VpnConnectionProvider

    /**
     * A getter rather than a stored field, so each show builds a fresh dialog with the server
     * selected at that moment.
     */
    private val subscriptionAcceptedDialog: ServerSubscriptionAcceptedDialog
        get() {
            return ServerSubscriptionAcceptedDialog(
                this.personalServersAdapter.selectedItem.server,
                ::handleSubscriptionAcceptedDialogDismiss
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before any view exists.
        vm.setupTargetFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including after returning from the back stack.
        vpnConnectionProvider.stopCascade()

        // Reruns the same order path as the buy button, but without the BuyClicked metric.
        setFragmentResultListener("message_dialog") { _, _ ->
            regularOrderFlow()
        }
    }

    override fun observeEvents() {
        observeEvents(vm.event) { }
    }

    override fun observeState() {
        observeWithFocus(vm.viewState, { it.loadingMessage }, ::handleLoading)
        // A null order is ignored; otherwise its state and message go to orderStatus.
        observeWithFocus(vm.viewState, { it.order }) { order ->
            order?.let { orderStatus(it.state, it.message) }
        }
        // The flag is nullable; only an explicit true schedules the checker.
        observeWithFocus(vm.viewState, { it.orderError }) { hasError ->
            if (hasError == true) {
                error()
            }
        }
        observeWithFocus(vm.viewState, { it.methods }) { methods ->
            payMethodsAdapter.allowedPayMethods = methods
            (vb.payMethods.layoutManager as GridLayoutManager).spanCount = methods.size
        }
        observeWithFocus(vm.viewState, { it.personalServers }) { servers ->
            personalServersAdapter.setLocations(servers.map { ServerItem(it) })
            // The first server counts as the default pick and is reported; an empty list reports
            // nothing.
            servers.firstOrNull()?.let { MetricManager.userActionEvent(BuyDedicatedServerScreenAction.ServerSelected(it)) }
        }
        observeWithFocus(vm.viewState, { it.personalServerSubscriptionItems }) { plans ->
            subscriptionsAdapter.viewModels = plans
            // Only the first plan marked selected fills the text; if none is selected, the
            // previous text stays.
            plans.firstOrNull { it.selected }?.let { setupSelectedPlanText(it) }
        }
    }

    override fun setUpViews() {
        super.setUpViews()
        MetricManager.userActionEvent(BuyDedicatedServerScreenAction.ScreenLaunch)

        vb.payMethods.apply {
            adapter = payMethodsAdapter
            // Starts with one span; the methods observer later sets it to the method count.
            layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
            hasFixedSize()
        }

        vb.countryList.apply {
            adapter = personalServersAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(LocationsMarginItemDecoration())
        }

        vb.planList.apply {
            adapter = subscriptionsAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        // Runs after the adapters and layout managers above are attached.
        vm.setupPaymentScreenSubscriptions()

        vb.btnBuy.setOnClickListener { onBuyClicked(this@PersonalServersSubsFragment, it) }
    }

    /**
     * A null message dismisses a shown dialog. The same title already showing is kept. A different
     * title dismisses the dialog and shows it again: "Loading" then "Paying" gives two shows,
     * while "Paying" twice gives one.
     */
    fun handleLoading(loadingMessage: LoadingMessage?) {
        val msg = loadingMessage?.let { it.asString(requireContext()) }
        if (msg == null) {
            if (loadingDialog.isAdded) {
                loadingDialog.dismiss()
            }
            return
        }

        if (loadingDialog.isAdded) {
            if (!loadingDialog.isAdded || msg == loadingDialog.title) {
                return
            }

            loadingDialog.dismiss()
        }

        loadingDialog.title = msg
        loadingDialog.show(childFragmentManager, "LoadDialog")
    }

    fun orderStatus(tradeState: TradeState?, tradeMessage: String?) {
        when (tradeState) {
            TradeState.ERROR -> {
                // Throwing ends the method here, so the worker scheduling below does not run for
                // ERROR.
                throw IllegalStateException(ViewUtils2.toErrorMessage(tradeMessage).toString())
            }

            TradeState.SUCCESS -> {
                // A forced postback runs before the success dialog, which names the currently
                // selected server.
                OrderPostBackWorker.start(requireContext(), force = true)
                subscriptionAcceptedDialog.show(childFragmentManager, "LoginDialog")
            }

            else -> {}
        }
        // Reached for SUCCESS, for other states and for a null state; error() schedules the same
        // worker with 0L instead of 1L.
        OrderCheckerWorker.schedule(requireContext(), 1L)
    }

    fun error() {
        OrderCheckerWorker.schedule(requireContext(), 0L)
    }

    private fun regularOrderFlow() {
        // Captures the selected server, plan and pay method, plus the test-mode flag, at the
        // moment of the tap.
        order = Order(
            personalServersAdapter.selectedItem.server,
            subscriptionsAdapter.selectedItem,
            payMethodsAdapter.selectedPayMethod,
            ConfigStore.isTestMode()
        )

        // WeChat payments show the QR tutorial first unless it can be skipped
        if (payMethodsAdapter.selectedPayMethod == PayMethod.Wechat && !UiExtensions.isQrTutorialSkipped(this)) {
            // The listener is registered before navigating, so the tutorial's result on this key
            // reaches onWechatTutorialResult.
            setFragmentResultListener("qr_tutorial_result_key", ::onWechatTutorialResult)
            ViewUtils2.navigate(
                this@PersonalServersSubsFragment, ActionOnlyNavDirections(R.id.action_buy_server_to_wechat_qr),
                null
            )
            return
        }
        // Reached for other pay methods, or for Wechat when the tutorial is skipped.
        vm.createOrder(order, payMethodsAdapter.selectedPayMethod)
    }

    /**
     * Key and bundle are ignored; any result posted to the key creates the stored order, reading
     * selectedPayMethod again at that time.
     */
    private fun onWechatTutorialResult(
        requestKey: String, payBundle: Bundle
    ) {
        vm.createOrder(order, payMethodsAdapter.selectedPayMethod)
    }

    @SuppressLint("SetTextI18n")
    fun setupSelectedPlanText(vm: PlanViewState) {
        // When planTitle is null, format is not called and null is passed to orDefault together
        // with the example description.
        vb.planDescription.text = ViewUtils2.orDefault(
            vm.planTitle?.format(vm.planArg),
            getString(R.string.plan_description_example)
        )
        // An amount of 12.5 gives "12.50¥" followed by the month string; String.format uses the
        // default locale, so some locales print a comma instead of a dot.
        vb.amountValue.text = "${String.format("%.2f", vm.amount)}¥${getString(R.string.month)}"
    }

    fun showInfoBalloon(v: View?) {
        if (v == null) {
            return
        }

        // Inflated with vb.root as parent but not attached, so its layout params resolve against
        // the root without joining it.
        val balloonLayout = BenefitsInfoBalloonBinding.inflate(layoutInflater, vb.root, false)
        with(balloonLayout.root) {
            // Measured at the root width less DimensionUtils.dipToPx(16) on each side, with
            // unbounded height, to learn the content height before the balloon is built.
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    vb.root.width - DimensionUtils.dipToPx(16) * 2,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }

        val balloon: Balloon = Balloon.Builder(requireContext())
            .setBalloonAnimation(BalloonAnimation.CIRCULAR)
            .setFocusable(false)
            .setLifecycleOwner(viewLifecycleOwner)
            .setAlpha(1f)
            // measured height converted from px to dp
            .setHeight(
                (balloonLayout.root.measuredHeight.toFloat() / Resources.getSystem().displayMetrics.density).roundToInt()
            )
            // 16 dp; the builder converts dp to px itself.
            .setArrowSize(16)
            .setIsVisibleArrow(true)
            .setArrowPosition(0.95f)
            .setLayout(balloonLayout.root)
            .setDismissWhenTouchOutside(true)
            .setIsVisibleOverlay(true)
            .setOverlayColor(ContextCompat.getColor(requireContext(), R.color.dark_20p))
            .setOverlayShape(BalloonOverlayRoundRect(DimensionUtils.dipToFloat(32f), DimensionUtils.dipToFloat(32f)))
            .setArrowOrientation(ArrowOrientation.TOP)
            .setTextColorResource(R.color.white)
            .setBackgroundColorResource(R.color.white)
            .setPadding(6)
            .build()

        // The close button dismisses the balloon, and so does a touch outside it.
        balloonLayout.btnClose.setOnClickListener { balloon.dismiss() }
        balloon.showAlignBottom(v)
    }

    private fun handleSubscriptionAcceptedDialogDismiss() {
        // Dismissing the success dialog leaves this screen.
        findNavController().popBackStack()
    }

    companion object {
        /** ClickRouter 5: btn_buy. */
        @JvmStatic
        fun onBuyClicked(fragment: PersonalServersSubsFragment?, v: View?) {
            // A null fragment throws NullPointerException here.
            with(fragment!!) {
                // The metric is sent before the order flow; this is the only difference from the
                // "message_dialog" path.
                MetricManager.userActionEvent(BuyDedicatedServerScreenAction.BuyClicked)
                regularOrderFlow()
            }
        }
    }
}
