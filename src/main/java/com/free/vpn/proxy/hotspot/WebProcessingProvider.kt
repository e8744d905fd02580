package com.free.vpn.proxy.hotspot

import io.reactivex.schedulers.Schedulers
import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.web.WebProcessingRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class WebProcessingProvider(
    context: Context,
    remoteRepository: PaymentApi,
    settingsStore: SettingsStore,
    settings: AppSettings,
    registry: ProcessingResultRegistry
) : BaseProcessingProvider(context, remoteRepository, settingsStore, settings, registry) {

    @JvmField
    val webProcessing = Processing.Web

    override val processing: Processing get() = webProcessing

    override fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod
    ): Single<Any> {
        // Shared with the link subscriber, so every duration metric is measured from the start of
        // this call.
        val startTime = AtomicLong(System.currentTimeMillis())

        prepareOrder(order, selectedPayMethod, entity)

        val prefs = ConfigStore.prefs
        // The saved code is sent only when promo_activated is true; otherwise promoCode is null.
        val savedPromoCode = prefs.getString("saved_promo_code", "") ?: ""
        val promoCode =
            if (prefs.getBoolean("promo_activated", false)) savedPromoCode else null

        // Falls back to 1.0 when the config or its multiplier is missing.
        val multiplier = settingsStore.subscriptionScreenConfig?.promoCodeMultiplier.orDefault(1.0F)

        // Blank click id and traffic source are sent as null. A failed order save is swallowed, so
        // the link is still produced.
        return WebProcessingRequest(
            order = order,
            entity = entity,
            isTestMode = ConfigStore.isTestMode(),
            clickId = (settings as AppSettingsImpl).getClickId().takeIf { !it.isBlankText() },
            trafficSource = (settings as AppSettingsImpl).getTrafficSource().takeIf { !it.isBlankText() },
            email = userEmail,
            phoneNumber = userPhoneNumber,
            promoCode = promoCode,
            multiplier = multiplier,
            merchantId = context.getMerchantIdRequestParameter(),
            binderId = context.getBinderIdRequestParameter()
        ).buildRequestUrl.let { link ->
            MetricManager.trackProcessingDataEvent(
                "WebProcessingRequest",
                entity,
                order,
                link,
                duratuionMs = System.currentTimeMillis() - startTime.get()
            )
            // Save the order before handing out the link
            DatabaseHolder.orderDao.save(OrderEntity(order))
                .d()
                .g(Schedulers.io())
                .onErrorComplete()
                .onErrorComplete()
                .andThen(
                    Single.create(
                        ProcessingLinkSubscriber(
                            link, entity, order, startTime, this
                        )
                    )
                )
        }
    }

    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        checkPaidOnce: Boolean
    ): Single<Any> {
        val isDoneConsumer = AtomicBoolean(false)
        val startTime = AtomicLong(System.currentTimeMillis())
        // Orders without a currency are treated as USD.
        val currency = order.currency ?: "USD"

        // Logged before any network call, so its duration is near zero.
        MetricManager.trackProcessingDataEvent(
            "OrderStatusRequest",
            entity,
            order,
            order.orderRef,
            duratuionMs = System.currentTimeMillis() - startTime.get(),
            checkPaid = checkPaidOnce
        )
        // The order is fetched with an idfa obtained under a seconds-based timeout, retried, and
        // then checked for payment and auth.
        val checkedOrder = AccountRepository.orderIdfa()
            .c(TimeUnit.SECONDS)
            .flatMap { idfa ->
                // Get order
                remoteRepository.getOrder(order.billingUrl)
                    .retryOrder()
                    .setIdfa(resp = idfa, k = currency)
            }
            .doOnError {
                // This handler sits before checkPaid and validateOrderByAuth, so it never sees
                // their failures.
                MetricManager.trackProcessingDataEvent(
                    TrackingEvent.PROCESSING_ERROR_EVENT_ORDER_STATUS_FAILED,
                    entity,
                    order,
                    it.name(),
                    duratuionMs = System.currentTimeMillis() - startTime.get(),
                    checkPaid = checkPaidOnce
                )
            }
            .doOnSuccess {
                MetricManager.trackProcessingDataEvent(
                    TrackingEvent.PROCESSING_DATA_EVENT_ORDER_STATUS_OBTAINED,
                    entity,
                    order,
                    it.orderStatus,
                    duratuionMs = System.currentTimeMillis() - startTime.get(),
                    checkPaid = checkPaidOnce
                )
            }
            // Validate order
            .map { checkPaid(it, order, entity, startTime, currency, checkPaidOnce) }
            // check subscription
            .map { validateOrderByAuth(it, currency) }
        return DimensionUtils.withDoneFlag(checkedOrder, isDoneConsumer)
            .doOnError {
                // Catches failures from fetching and validation alike, so fetch errors are logged
                // twice; PurchaseRequestError reports its errorCode.
                MetricManager.trackProcessingDataEvent(
                    TrackingEvent.PROCESSING_ERROR_ORDER_STATUS_ORDER_ERROR,
                    entity,
                    order,
                    (it as? PurchaseRequestError)?.errorCode ?: it.name(),
                    duratuionMs = System.currentTimeMillis() - startTime.get(),
                    checkPaid = checkPaidOnce
                )
            }
    }

    companion object {
        const val DEFAULT_ATTEMPTS = 0
    }
}
