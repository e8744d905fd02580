/*
 * Handles payments through the web processing type: it turns an order into a web payment link and
 * later asks for that order's payment status. createOrder prepares the order, builds the request
 * from the order, settings, contact data and promo state, tracks the build, saves the order and
 * then hands the link to a subscriber-driven Single. requestOrderStatus looks the order up, tracks
 * the outcome and falls back step by step, ending in an unpaid response instead of an error. Both
 * methods start a timer when called and report the elapsed milliseconds with their metric events.
 */
package com.free.vpn.proxy.hotspot

import io.reactivex.schedulers.Schedulers
import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.TradeState
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.web.WebProcessingRequest
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class WebProcessingProvider(
    context: Context,
    remoteRepository: PaymentApi,
    settingsStore: SettingsStore,
    settings: AppSettings,
    registry: ProcessingResultRegistry
) : BaseProcessingProvider(context, remoteRepository, settingsStore, settings, registry) {

    /**
     * Exposed as a plain field for Java callers; the processing property below returns this same
     * value.
     */
    @JvmField
    val webProcessing = Processing.Web

    override val processing: Processing get() = webProcessing

    override fun createOrder(
        entity: ProcessingEntity,
        order: Order,
        selectedPayMethod: PayMethod
    ): Single<Any> {
        // Started before the order is prepared so the tracked time covers preparing the order and
        // building the link; the same counter is handed to the link subscriber.
        val startTime = AtomicLong(System.currentTimeMillis())

        // Runs before the request is built, so any changes it makes to the order are already in
        // place when the request reads it.
        order.prepareOrder(selectedPayMethod, entity)

        val prefs = ConfigStore.prefs
        // A saved code is sent only while the activation flag is true; otherwise the request gets
        // null even if a code is stored.
        val savedPromoCode = prefs.getString("saved_promo_code", "") ?: ""
        val promoCode =
            if (prefs.getBoolean("promo_activated", false)) savedPromoCode else null

        // When the screen config is absent, the safe call yields null and the 1.0 fallback is
        // used.
        val multiplier = settingsStore.subscriptionScreenConfig?.promoCodeMultiplier.orDefault(1.0F)

        // Blank click IDs and traffic sources are sent as null, and settings must be an
        // AppSettingsImpl for the casts to succeed. After the link is built it is tracked, then
        // the order is saved on the IO scheduler. Save errors are swallowed, and the link Single
        // is subscribed only after the save ends, so the link is never emitted before the save has
        // finished or failed.
        return WebProcessingRequest(
            order = order,
            entity = entity,
            isTestMode = ConfigStore.isTestMode(),
            clickID = (settings as AppSettingsImpl).getClickId().takeIf { !it.isNullOrBlank() },
            trafficSource = (settings as AppSettingsImpl).getTrafficSource().takeIf { !it.isNullOrBlank() },
            email = userEmail,
            phone = userPhoneNumber,
            promoCode = promoCode,
            promoCodeMultiplier = multiplier,
            deviceId = AppUtils.getDeviceId(context),
            versionName = getVersionName(context).orEmpty()
        ).getBuildRequestUrl().let { link ->
            MetricManager.trackProcessingDataEvent(
                "WebProcessingRequest",
                entity,
                order,
                link,
                time = System.currentTimeMillis() - startTime.get()
            )
            // Save the order before handing out the link
            DaoHolder.orderDao.save(OrderEntity(order))
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .andThen(
                    Single.create(
                        ProcessingLinkSubscriber(
                            link, entity, order, startTime, this, 2
                        )
                    )
                )
        }
    }

    /**
     * Successes and errors of the first lookup are tracked before any fallback runs, and the final
     * result is tracked again, including the unpaid fallback. Because the last error handler
     * always returns a response, lookup and payment-check failures never reach the subscriber as
     * errors.
     */
    override fun requestOrderStatus(
        entity: ProcessingEntity,
        order: Order,
        checkPaidOnce: Boolean
    ): Single<UnifiedPayStatusResponse> {
        val isDoneConsumer = AtomicBoolean(false)
        val startTime = AtomicLong(System.currentTimeMillis())
        // Falls back to USD when the order has no currency; the same value goes to the status
        // request and to the fallback response.
        val currency = order.currency ?: "USD"

        // Tracked right after the timer starts, so the reported time is close to zero;
        // fromBackground carries checkPaidOnce.
        MetricManager.trackProcessingDataEvent(
            "OrderStatusRequest",
            entity,
            order,
            order.orderRef,
            time = System.currentTimeMillis() - startTime.get(),
            fromBackground = checkPaidOnce
        )
        // The order is looked up on the account the device logs in to; when it is not found there,
        // the payment statistics are asked, and when they fail too the order counts as unpaid.
        return AccountRepository.orderIdfa()
            .flatMap(OrderStatusRequestLambda(this, order, currency))
            .doOnSuccess { OrderTrackingLambda(entity, order, startTime, checkPaidOnce, 5).invoke(it) }
            .doOnError { OrderTrackingLambda(entity, order, startTime, checkPaidOnce, 6).invoke(it) }
            .onErrorResumeNext { error: Throwable ->
                @Suppress("UNCHECKED_CAST")
                PaymentCheckLambda(this, order, entity, startTime, currency, checkPaidOnce, 2)
                    .invoke(error as Any) as SingleSource<UnifiedPayStatusResponse>
            }
            .onErrorResumeNext { _: Throwable ->
                Single.just(
                    UnifiedPayStatusResponse(currency).apply {
                        // Marks the fallback response with this provider's web processing type, so
                        // callers can tell which provider produced it.
                        processingType = processing
                        tradeState = TradeState.NOTPAY
                    }
                )
            }
            .doOnSubscribe { isDoneConsumer.set(true) }
            .doOnSuccess { OrderTrackingLambda(entity, order, startTime, checkPaidOnce, 9).invoke(it) }
    }

    companion object {
        const val DEFAULT_ATTEMPTS = 0
    }
}
