package com.free.vpn.proxy.hotspot.ui.billing.subscription

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.CaseDispatchLambda2
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.DiscountTimerManager
import com.free.vpn.proxy.hotspot.ErrorMessage
import com.free.vpn.proxy.hotspot.PlanViewState
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.ServerListLoadingCoroutine
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SubscriptionEvent
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.SubscriptionKind
import com.free.vpn.proxy.hotspot.SubscriptionManager
import com.free.vpn.proxy.hotspot.SubscriptionOrderEvent
import com.free.vpn.proxy.hotspot.SubscriptionState
import com.free.vpn.proxy.hotspot.TagInterface
import com.free.vpn.proxy.hotspot.TextResource
import com.free.vpn.proxy.hotspot.BillingManager
import com.free.vpn.proxy.hotspot.readObject
import com.free.vpn.proxy.hotspot.ShowVipOverlayAction
import com.free.vpn.proxy.hotspot.resetSubscriptionState
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.config.DiscountOfferConfig
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType
import com.free.vpn.proxy.hotspot.domain.feature.billing.IProcessingManager
import com.free.vpn.proxy.hotspot.ui.StateAndEventsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * The view model of the paywall, the dedicated-server and the coins screens: builds the offer
 * lists, the pay methods and the personal-server plans from the stored configs, and runs orders
 * through the processing manager (or Google Play billing, which answers unpaid here).
 */
class SubscriptionVM(
    val settingsStore: SettingsStore,
    val appSettingsRepository: AppSettings,
    val processingManager: IProcessingManager,
    val discountController: DiscountTimerManager,
    val billingManager: BillingManager,
    val serversDao: TagInterface,
    val savedStateHandle: SavedStateHandle,
    val lifetimeSubscriptionPromoController: SubscriptionManager,
) : StateAndEventsViewModel<SubscriptionState, SubscriptionEvent>({ SubscriptionState() }) {

    private var fromDiscountPromoClick = false
    private var fromPreoffer = false
    private var maxDiscount = false

    /** Fixed at false, as updateSubscriptionState sets it: orders go through the processors. */
    @JvmField
    var _showGPBilling: Boolean = false
    val showGPBilling: Boolean get() = _showGPBilling

    val subscriptionConfig get() = settingsStore.subscriptionConfig
    val gpSubscriptionConfig get() = settingsStore.gpSubscriptionConfig
    val personalServersSubscriptionConfig get() = settingsStore.personalServersScreenSubscriptionConfig
    val spinWheelConfig get() = settingsStore.spinWheelConfigVariant
    val vipStatus: VipStatus get() = appSettingsRepository.vipStatus

    /** The discount the offers are shown with while the discount timer runs, else null. */
    val discountPercent: Float?
        get() = if (isDiscount()) {
            ConfigStore.prefs.readObject(
                DiscountOfferConfig::class.java, null, "discount_offer_config", true
            )?.discountPercentage ?: 0.5f
        } else {
            null
        }

    init {
        setUpPaymentMethods(showGPBilling)
        viewModelScope.launch {
            ShowVipOverlayAction(this@SubscriptionVM)()
            resetSubscriptionState()
        }
    }

    fun setFromDiscountPromoClick(value: Boolean) {
        fromDiscountPromoClick = value
    }

    fun setFromPreoffer(value: Boolean) {
        fromPreoffer = value
    }

    fun setMaxDiscount(value: Boolean) {
        maxDiscount = value
    }

    fun isFromDiscountPromoClick(): Boolean = fromDiscountPromoClick

    fun isDiscountPromo(): Boolean = fromDiscountPromoClick

    fun isDiscount(): Boolean = discountController.getActiveState().value

    fun getPremiumScreenType(): PremiumScreenAction.PremiumScreenType = when {
        fromPreoffer -> PremiumScreenAction.PremiumScreenType.Preoffer
        maxDiscount -> PremiumScreenAction.PremiumScreenType.discount75
        isDiscount() -> PremiumScreenAction.PremiumScreenType.SpecialOffer
        else -> PremiumScreenAction.PremiumScreenType.Default
    }

    fun getDiscountScreenType(): PremiumScreenAction.SpecialOfferType =
        when (settingsStore.discountStartRecord?.type) {
            DiscountType.SBS_EXPIRED -> PremiumScreenAction.SpecialOfferType.SbsExpired
            DiscountType.SBS_ENDS_SOON -> PremiumScreenAction.SpecialOfferType.SbsEnding
            DiscountType.TRIAL_EXPIRED -> PremiumScreenAction.SpecialOfferType.TrialExpired
            else -> PremiumScreenAction.SpecialOfferType.None
        }

    fun getDiscountTimer(): Flow<Long> = discountController.remainingTimeState

    /** The lifetime offer's current tag, shown on the lifetime row. */
    fun getLifetimePromoValue(): Flow<String> =
        lifetimeSubscriptionPromoController.offerState().map { it?.toString().orEmpty() }

    fun getSubscriptionScreenConf(): SubscriptionScreenConfig? = settingsStore.subscriptionScreenConfig

    /** Only VIP offers are configured. */
    fun getIsVipOnly(): Boolean =
        subscriptionConfig?.items.isNullOrEmpty() && !subscriptionConfig?.vipItems.isNullOrEmpty()

    fun getSelectedOffer(): SubscriptionItemVM? = viewState.value.items.firstOrNull { it.selected }

    fun setupTargetFragment(fragment: Fragment) {
        processingManager.setupTargetFragment(fragment)
    }

    /** Switches the list between the general and the VIP offers and rebuilds its items. */
    fun selectListType(isVip: Boolean) {
        val kind = if (isVip || getIsVipOnly()) SubscriptionKind.Vip else SubscriptionKind.General
        updateState { CaseDispatchLambda2(13, this@SubscriptionVM, kind).invoke(this) as SubscriptionState }
    }

    fun selectPayMethod(payMethod: PayMethod) {
        updateState { copy(selectedPayMethod = payMethod) }
    }

    /**
     * The enabled processors' pay methods, Web left out; Alipay when neither Wechat nor Alipay is
     * configured. None under Google Play billing.
     */
    fun setUpPaymentMethods(showGPBilling: Boolean) {
        val allowed = if (!showGPBilling) {
            var methods = settingsStore.billingConfig?.processingEntities
                ?.filter { it.enabled }?.map { it.payMethod }?.distinct() ?: emptyList()
            if (PayMethod.Wechat !in methods && PayMethod.Alipay !in methods) {
                methods = methods + PayMethod.Alipay
            }
            methods.filter { it != PayMethod.Web }.sorted()
        } else {
            emptyList()
        }
        updateState { copy(methods = allowed) }
    }

    /** The dedicated-server screen: its plans from config and the countries on offer. */
    fun setupPaymentScreenSubscriptions() {
        val config = personalServersSubscriptionConfig
        updateState {
            copy(personalServerSubscriptionItems = config?.items?.map {
                PlanViewState(config.id.orEmpty(), it, ConfigStore.getLocale().locale)
            }.orEmpty())
        }
        updatePersonalServers()
    }

    fun updatePersonalServers() {
        viewModelScope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                ServerListLoadingCoroutine(this@SubscriptionVM, null).invoke(this, cont)
            }
        }
    }

    /** Creates the order with a processor; once the processor answers, the order's status is checked. */
    fun createOrder(order: Order?, payMethod: PayMethod) {
        order ?: return
        updateState { withMessage(TextResource(R.string.ad_waiting)) }
        processingManager.createOrder(order, payMethod)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { updateState { cleared() } }
            .subscribe({ checkStatus(order) }, ::onOrderError)
            .bindToLifecycle()
    }

    fun checkStatus(order: Order) {
        processingManager.requestOrderStatus(order, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onOrderStatus(SubscriptionOrderEvent((it as UnifiedPayStatusResponse).tradeState, null)) }, ::onOrderError)
            .bindToLifecycle()
    }

    /**
     * Google Play purchase of the offer the order names; the billing client's answer decides the
     * result (the stand-in never reports a purchase).
     */
    fun createGPOrder(order: Order, activity: Activity) {
        viewModelScope.launch {
            val offer = billingManager.findOfferById(order.productName)
            if (offer == null) {
                updateState { copy(billingError = true) }
                return@launch
            }
            val item = gpSubscriptionConfig?.resolveSubscriptionByGPId(order.productName)
            updateState { withMessage(TextResource(R.string.ad_waiting)) }
            val result = billingManager.launchPurchaseFlow(activity, order, offer, item)
            updateState { cleared() }
            result.fold(
                { onOrderStatus(SubscriptionOrderEvent(TradeState.SUCCESS, null)) },
                { onOrderError(it) },
            )
        }
    }

    private fun onOrderStatus(event: SubscriptionOrderEvent) {
        emitEvent(event)
        updateState { copy(order = event) }
    }

    private fun onOrderError(error: Throwable) {
        emitEvent(ErrorMessage(error.message ?: error.javaClass.simpleName))
        updateState { copy(orderError = true) }
    }
}
