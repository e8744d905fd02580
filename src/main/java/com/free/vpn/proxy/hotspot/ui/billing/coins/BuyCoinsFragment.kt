/*
 * Lets the user pick a number of spin coins, shows the computed price and places a payment order.
 * setUpViews seeds the slider and text field from the view model's coin config, and updateAmount
 * redraws the price line from selectedCoins. The purchase button opens a pay methods dialog, and
 * that dialog's fragment result decides whether createOrder runs. The view model's state drives
 * the pay method list, the chosen method and a loading dialog, while its events go to orderStatus,
 * which starts the follow-up workers.
 */
package com.free.vpn.proxy.hotspot.ui.billing.coins

import android.view.View
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.CoinsTextWatcher
import com.free.vpn.proxy.hotspot.DrawerAction
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.SeekBarListener
import com.free.vpn.proxy.hotspot.UiText
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SpinAction
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.databinding.FragmentBuyCoinsBinding
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.domain.feature.metric.binom.OrderPostBackWorker
import com.free.vpn.proxy.hotspot.resolveColor
import com.free.vpn.proxy.hotspot.asString
import com.free.vpn.proxy.hotspot.ui.billing.dialog.CoinsPurchaseAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.dialog.LoadingDialog
import com.free.vpn.proxy.hotspot.SubscriptionOrderEvent
import com.free.vpn.proxy.hotspot.SubscriptionState
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.PayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuyCoinsFragment : Hilt_BuyCoinsFragment(R.layout.fragment_buy_coins) {

	override val navRole: DrawerAction get() = DrawerAction.Back
	override val showBottomSupportSheet: Boolean get() = false
	override val titleResId: Int = 2132018926

	/**
	 * The owner is this fragment, so the view model is scoped to it and not to the activity.
	 */
	private val vm: SubscriptionVM by viewModels(
		ownerProducer = ownerProducer@{ this@BuyCoinsFragment }
	)

	private val vb: FragmentBuyCoinsBinding by viewBinding(FragmentBuyCoinsBinding::bind)

	/**
	 * One dialog instance is reused for every loading message during this fragment's life.
	 */
	private val loadingDialog: LoadingDialog = LoadingDialog()

	/**
	 * Starts at the configured default in setUpViews. updateAmount reads it for the price line and
	 * createOrder reads it for the order.
	 */
	var selectedCoins = 0
	@JvmField
	var selectedPayMethod: PayMethod? = null

	/**
	 * Taps in the list go to the view model, and the chosen method comes back through observeState
	 * instead of being set here.
	 */
	val payMethodsAdapter: PayMethodsAdapter by lazy { PayMethodsAdapter(false) { vm.selectPayMethod(it) } }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Runs in onCreate, before any view or observer exists.
		vm.setupTargetFragment(this)
	}

	override fun observeEvents() {
		// An order result goes to orderStatus; every other event counts as an error.
		observeEvents(vm.event) {
			if (it is SubscriptionOrderEvent) orderStatus(it.state, it.message) else error()
		}
	}

	override fun observeState() {
		// Each call follows one projection of viewState and updates only the part that depends on
		// it.
		observeWithFocus(vm.viewState, SubscriptionState::methods) { methods ->
			payMethodsAdapter.allowedPayMethods = methods
		}
		observeWithFocus(vm.viewState, SubscriptionState::selectedPayMethod) { payMethod ->
			selectedPayMethod = payMethod
			payMethodsAdapter.selectedPayMethod = payMethod
		}
		observeWithFocus(vm.viewState, SubscriptionState::loadingMessage) {
			handleLoading(it)
		}
	}

	override fun setUpViews() {
		MetricManager.userActionEvent(SpinAction.SpinPurchaseSelectionDisplayed)

		// Without a config the slider spans 1 to 20 and starts at 5, and typed input is capped at
		// 100.
		val coinsRange = vm.spinWheelConfig?.coinConfig?.coinsChooseRange
		val lowerBound = coinsRange?.min ?: 1
		val upperBound = coinsRange?.max ?: 20
		val defaultCoins = coinsRange?.default ?: 5
		val maxCoins = vm.spinWheelConfig?.coinConfig?.maxBuyQuantity ?: 100

		selectedCoins = defaultCoins

		// SeekBar.setMin exists only from API 26, so on older devices the slider starts at 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vb.coinsSlider.min = lowerBound
		}
		vb.coinsSlider.max = upperBound
		vb.coinsSlider.progress = defaultCoins
		vb.coinsCount.setText(defaultCoins.toString())

		// Draws the first price before any listener can change selectedCoins.
		updateAmount()

		vb.coinsCount.addTextChangedListener(
            CoinsTextWatcher(
                defaultCoins,
                maxCoins,
                upperBound,
                vb,
                this
            )
		)
		vb.coinsSlider.setOnSeekBarChangeListener(SeekBarListener(vb, this))
		vb.btnPurchase.setOnClickListener { handleContinueClick() }
	}

	fun updateAmount() {
		val coinPriceCost = vm.spinWheelConfig?.coinConfig?.coinPriceCny ?: 2.0f
		// With the defaults, 5 coins at 2.0 give 10.0, which the text shows as 10.0.
		val moneyAmount = selectedCoins * coinPriceCost

		val coinAmountSpannable = SpannedString(SpannableStringBuilder().apply {
			val coinAmountString = getString(2132018955, selectedCoins.toString(), coinPriceCost.toString(), moneyAmount.toString())

			// The colour span covers the first place where the count's digits appear in the
			// formatted text.
			val index = coinAmountString.indexOf(selectedCoins.toString())
			append(coinAmountString)
			setSpan(ForegroundColorSpan(resolveColor(2131099673, requireContext())), index, index + selectedCoins.toString().length, 0)
		})

		vb.currentPrice.text = coinAmountSpannable
	}

	companion object {
		/** ClickRouter 2: btn_purchase. */
		@JvmStatic
		fun onPurchaseClick(fragment: BuyCoinsFragment?, v: View?) = fragment!!.handleContinueClick()
	}

	private fun handleContinueClick() {
		MetricManager.userActionEvent(SpinAction.SpinPurchaseSelectionContinueClick(selectedCoins))
		// The listener is bound to the view lifecycle. Registering again under the same key
		// replaces the previous listener, so repeat clicks do not stack handlers.
		SubscriptionPayMethodsDialog().show(childFragmentManager, null)
		// The pay methods dialog reports whether the user chose to continue with the order
		childFragmentManager.setFragmentResultListener(
            "SubscriptionPayMethodsDialogTest2Key",
            viewLifecycleOwner
        ) { _, bundle ->
			val shouldCreateOrder = bundle.getBoolean("SubscriptionPayMethodsDialogTest2CreateOrderKey")
			// Clearing the stored result keeps an answer that was already handled from being
			// delivered again.
			childFragmentManager.clearFragmentResult("SubscriptionPayMethodsDialogTest2Key")
			if (shouldCreateOrder) {
				createOrder()
			} else {
				MetricManager.userActionEvent(SpinAction.SpinPurchaseSelectionBackClick)
			}
		}
	}

	private fun createOrder() {
		// A payment choice event is sent only for an explicit Alipay or WeChat choice. A null
		// selection sends none but still orders with Alipay.
		when (selectedPayMethod) {
			PayMethod.Alipay -> MetricManager.userActionEvent(SpinAction.SelectAlipay)
			PayMethod.Wechat -> MetricManager.userActionEvent(SpinAction.SelectWechatPay)
			else -> Unit
		}

		MetricManager.userActionEvent(SpinAction.BuyClick)

		val coins = selectedCoins
		// For 5 coins this gives spin.coin.5.
		val productId = "spin.coin.$coins"

		val coinPriceCost = vm.spinWheelConfig?.coinConfig?.coinPriceCny ?: 2.0f
		// Computed with the same formula and default as updateAmount, so the order price matches
		// the price shown.
		val moneyAmount = coins * coinPriceCost

		val order = Order(
			coins,
			productId,
			moneyAmount,
			selectedPayMethod ?: PayMethod.Alipay,
			false,
		)

		vm.createOrder(order, selectedPayMethod ?: PayMethod.Alipay)
	}

	fun error() {
		// Every event that is not an order result ends up here, and this only schedules an order
		// check.
		OrderCheckerWorker.schedule(requireContext(), 0L)
	}

	fun orderStatus(status: TradeState, message: String?) {
		when (status) {
			TradeState.ERROR -> error(message.orEmpty())
			TradeState.SUCCESS -> {
				// A successful trade forces the postback worker to start, then shows the accepted
				// dialog for the current coin count.
				OrderPostBackWorker.start(requireContext(), force = true)
				getSubscriptionAcceptedDialog().show(childFragmentManager, "LoginDialog")
			}

			else -> Unit
		}
		// Runs after success and after any status that this when does not handle.
		OrderCheckerWorker.schedule(requireContext(), 1L)
	}

	private fun getSubscriptionAcceptedDialog(): CoinsPurchaseAcceptedDialog {
		return CoinsPurchaseAcceptedDialog(selectedCoins) {
			// Closing the accepted dialog triggers a back press through the activity's dispatcher.
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}
	}

	/**
	 * A null message hides the dialog. The same title while the dialog is shown leaves it alone,
	 * and a new title dismisses it and shows it again with that title.
	 */
	fun handleLoading(loadingMessage: UiText?) {
		val loadingTitle = loadingMessage?.let { it.asString(requireContext()) }

		if (loadingTitle == null) {
			if (loadingDialog.isAdded) loadingDialog.dismiss()
			return
		}

		if (loadingDialog.isAdded) {
			if (!loadingDialog.isAdded || loadingTitle == loadingDialog.title) return
			loadingDialog.dismiss()
		}

		loadingDialog.title = loadingTitle
		loadingDialog.show(childFragmentManager, "LoadDialog")
	}
}
