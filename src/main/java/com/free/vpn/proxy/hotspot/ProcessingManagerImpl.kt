/*
 * Picks and drives payment processing for orders across several providers. At construction it
 * builds one provider for each enabled Processing, and all of them share one result registry.
 * createOrder and requestOrderStatus narrow the configured processing entities, then retry a
 * deferred task under a ResultCounter that shares an AtomicInteger with that task. Status results
 * then pass through PaymentResponseHandler. setupTargetFragment must run before showQrDialog and
 * before any result arrives, because it sets the lateinit fragment and registers the listeners
 * that deliver each answer to resultCallback once.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

import com.free.vpn.proxy.hotspot.data.model.analytics.PaymentsDataFeedEvent
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.UnifiedPayStatusResponse
import com.free.vpn.proxy.hotspot.data.model.billing.qr.ProcessingLaunchDTO
import com.free.vpn.proxy.hotspot.data.model.billing.result.ExternalContract
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.ProcessingEntity
import com.free.vpn.proxy.hotspot.domain.feature.billing.AmountCalculator
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.IProcessingManager
import com.free.vpn.proxy.hotspot.ui.qrpay.RcPayWaitFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.google.gson.Gson
import com.ig.analytics.sdk.Tracker

import io.reactivex.Single

import java.util.concurrent.atomic.AtomicInteger

class ProcessingManagerImpl(
    val context: Context,
    private val remoteRepository: PaymentApi,
    val appSettingsRepository: AppSettings,
    val settings: SettingsStore,
) : IProcessingManager {

    /**
     * The registry gets this manager and is handed to every provider created in init.
     */
    private val registry = ProcessingResultRegistry2(this)
    /**
     * Filled only in init, in Processing.all order, and skips enabled types that have no provider.
     */
    val providers = mutableListOf<BaseProcessingProvider>()

    // Fragment that hosts the result listeners
    lateinit var fragment: Fragment

    // Callback invoked with the processing result from the result listeners
    var resultCallback: ((Any) -> Unit)? = null

    /**
     * The entities are re-read from settings and re-sorted on every access, so each call sees the
     * current store.
     */
    private val processingEntities: List<ProcessingEntity>
        get() = settings.getProcessingEntities().sortedWith(ProcessingEntityComparator(0))

    /**
     * GatewayPay always gets a GatewayProcessingProvider built here. Every other type is looked up
     * in ProviderRegistry.factories, and a missing factory yields null, which is dropped below.
     */
    init {
        // Create providers based on enabled processing methods
        Processing.all
            .filter { it.isEnabled }
            .forEach { processing ->
                val provider = when (processing) {
                    is Processing.GatewayPay -> GatewayProcessingProvider(
                        context,
                        remoteRepository,
                        settings,
                        appSettingsRepository,
                        registry,
                    )

                    else -> ProviderRegistry.factories[processing]?.invoke(
                        context,
                        remoteRepository,
                        settings,
                        appSettingsRepository,
                        registry
                    )
                }
                provider?.let { providers.add(it) }
            }
    }

    /**
     * A sandbox target processing, when set, skips the enabled, weight, pay-method and HMS filters
     * and keeps only the entities of that type.
     */
    @Suppress("KotlinConstantConditions")
    override fun createOrder(order: Order, payMethod: PayMethod): Single<Any> {
        var processingEntities: List<ProcessingEntity> =
            when (val targetProcessingType = (appSettingsRepository as AccountRepository2).getSandboxTargetProcessing()) {
                // Keeps enabled entities with a positive weight and groups them by priority.
                // groupBy keeps the order in which each priority first appears in the sorted list,
                // and flatMap joins the groups in that order.
                null -> {
                    processingEntities
                        .filter { it.enabled }
                        .filter { it.weight > 0 }
                        .groupBy { it.priority }
                        .toMutableMap()
                        .flatMap { (_, processingEntitiesForPriority) ->
                            val weightedProcessingEntities = processingEntitiesForPriority
                                .associateWith { it.weight }
                                .toMutableMap()

                            val orderedProcessingEntities = mutableListOf<ProcessingEntity>()

                            // Each pick is removed from the map, so every entity appears once and
                            // the loop ends after one pass per entry. The !! throws if
                            // randomByWeight returns null while entries remain.
                            while (weightedProcessingEntities.isNotEmpty()) {
                                val pickedProcessingEntity = weightedProcessingEntities.randomByWeight()!!
                                weightedProcessingEntities.remove(pickedProcessingEntity)
                                orderedProcessingEntities.add(pickedProcessingEntity)
                            }

                            // For example, a group with weights A=3 and B=1 yields either [A, B]
                            // or [B, A], depending on the first draw.
                            return@flatMap orderedProcessingEntities
                        }
                        .filter { it.payMethod == payMethod || it.payMethod == PayMethod.Web }
                        // skip backend processing when HMS is available
                        .let { entities ->
                            when {
                                // HMS filtering runs after the weighted ordering, so the remaining
                                // entities keep their drawn order. The pay-method filter above
                                // keeps requested-method entities plus Web ones.
                                context.isHmsAvailable() -> entities.filter { it.processingType != Processing.Backend }
                                else -> entities
                            }
                        }
                }

                else -> processingEntities.filter { it.processingType == targetProcessingType }
            }

        // Preferred types narrow the list in both branches and keep its order. If none match, the
        // list becomes empty.
        if (order.preferredProcessingTypes.isNotEmpty()) {
            processingEntities = processingEntities.filter {
                it.processingType in order.preferredProcessingTypes
            }
        }

        // The counter is shared by the task and the retry predicate. defer rebuilds the Single on
        // each resubscription, and retry resubscribes after an error while ResultCounter allows
        // it, with 2 as its third argument.
        val atomicInt = AtomicInteger(0)

        return Single
            .defer(ProviderOrderTask(processingEntities, atomicInt, this, order, payMethod))
            .retry(ResultCounter(atomicInt, processingEntities, 2))
    }

    override fun requestOrderStatus(order: Order, isPoll: Boolean): Single<Any> {
        var processingEntities = processingEntities

        // Undefined leaves the type unfiltered. Otherwise matches() is used rather than plain
        // equality.
        if (order.processingType != Processing.Undefined) {
            processingEntities = processingEntities
                .filter { it.processingType.matches(order.processingType) }
        }

        // A null or blank merchant ID keeps entities with any key.
        if (!order.processingMerchantID.isNullOrBlank()) {
            processingEntities = processingEntities
                .filter { it.key == order.processingMerchantID }
        }

        if (order.payMethod != PayMethod.Undefined) {
            processingEntities = processingEntities
                .filter { it.payMethod == order.payMethod }
        }

        // Set shared state for new request
        val atomicInt = AtomicInteger(0)

        // Uses the same retry scheme with 5 as the ResultCounter argument. A successful emission
        // is then mapped through PaymentResponseHandler, called with this manager, the order and
        // 1.
        return Single
            .defer(StatusEmitter(processingEntities, atomicInt, this, order, isPoll))
            .retry(ResultCounter(atomicInt, processingEntities, 5))
            .flatMap { PaymentResponseHandler(this, order, 1)(it) as Single<Any> }
    }

    /**
     * Reads the lateinit fragment, so it throws UninitializedPropertyAccessException before
     * setupTargetFragment. The order and entity travel as JSON strings.
     */
    fun showQrDialog(dto: ProcessingLaunchDTO) {
        fragment.navigateTo(
            OpenShowQrDirections(
                qrLink = dto.url,
                order = dto.order.toJson(),
                processing = dto.entity.toJson(),
            ),
            null
        )
    }

    override fun setupTargetFragment(fragment: Fragment) {
        this.fragment = fragment

        // A missing answer returns without clearing resultCallback. A present one is delivered
        // once and the callback is nulled, so a later result finds no callback.
        fragment.setFragmentResultListener("show_qr_result_key") { _, bundle ->
            val answer = bundle
                .getString(ShowQrFragment.KEY_RESULT_VALUE_ANSWER)
                ?.let { Gson().fromJson(it, ProcessingAnswerDTO::class.java) } ?: return@setFragmentResultListener

            resultCallback?.invoke(answer)
            resultCallback = null
        }

        // Same one-shot delivery as the QR listener, but the answer arrives as a Serializable
        // instead of JSON.
        fragment.setFragmentResultListener("rc_pay_result_key") { _, bundle ->
            val result = bundle
                .getSerializable(RcPayWaitFragment.KEY_ANSWER) as? ProcessingAnswerDTO
                ?: return@setFragmentResultListener

            resultCallback?.invoke(result)
            resultCallback = null
        }

        // AndroidX requires this registration before the fragment is started. The returned
        // extras reach the pending callback 2 s later, if the fragment is still started.
        externalPayLauncher = fragment.registerForActivityResult(
            ExternalContract(),
            FragmentResultCallback(fragment, this),
        )
    }

    /**
     * Stays null until setupTargetFragment registers it.
     */
    var externalPayLauncher: ActivityResultLauncher<String>? = null

    /**
     * Takes the first entity, in sorted order, whose type matches and whose key equals the order's
     * merchant ID, or any key when that ID is blank. Mutates and returns the same order instance.
     */
    override fun getMonetizelyPayments(order: Order, amounts: AmountCalculator): Order {
        // An order whose processing entity is no longer configured keeps the amounts it has.
        val entity = processingEntities.firstOrNull {
            it.processingType.matches(order.processingType) &&
                (order.processingMerchantID.isNullOrBlank() || it.key == order.processingMerchantID)
        } ?: return order
        return order.apply { amountData = amounts.calculateAmounts(this, entity) }
    }

    /**
     * An order update is a status request with isPoll set to true.
     */
    override fun updateOrder(order: Order): Single<Any> = requestOrderStatus(order, true)

    override fun trackPaymentsDatafeed(
        order: Order,
        response: UnifiedPayStatusResponse,
    ) {
        // Requires appSettingsRepository to be an AccountRepository2, otherwise the cast throws
        // ClassCastException. createOrder relies on the same cast.
        val accountRepository = appSettingsRepository as AccountRepository2

        // Combines attribution values stored under fixed string keys with the response's
        // transaction and merchant IDs. A null processing merchant ID becomes an empty string, and
        // the device ID falls back to the advertising ID when no Amazon ad ID is available.
        val event = PaymentsDataFeedEvent(
            order = order,
            trafficSource = accountRepository.getTrafficSource(),
            utmTerm = accountRepository.getString("utm_term"),
            source = accountRepository.getString("src"),
            gclid = accountRepository.getString("gclid"),
            zoneId = accountRepository.getString("ZoneId"),
            campaignName = accountRepository.getString("campaignName"),
            clickId = accountRepository.getClickId(),
            platform = accountRepository.getString("platform"),
            accountLogin = accountRepository.getEmail(),
            transactionId = response.transactionId,
            alipayTransactionId = response.alipayTransactionId,
            merchantId = response.mchid,
            processingId = order.processingMerchantID.orEmpty(),
            subscriptionConfigGroupId = settings.subscriptionConfigFlow.value?.id,
            deviceId = context.getAmazonAdId() ?: context.getAdvertisingIdInfo(),
            versionName = getVersionName(context).orEmpty(),
        )

        Tracker.track(event)
    }
}
