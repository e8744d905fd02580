/*
 * Connects to the Google Play billing service, loads subscription offers, builds purchase-flow
 * parameters and acknowledges purchases behind the BillingManager interface. Construction starts
 * collecting _connectionState and launches a startup task on the shared app scope. startConnection
 * binds the billing service and reports the outcome to a ConnectionStateListener, and
 * awaitConnection lets a coroutine suspend until the callback stored in serviceConnection resumes
 * it. querySubscriptionOffers fills offerList, which findOfferById then searches.
 * buildBillingFlowParams combines queried product details with an offer token and any stored
 * purchase token; product queries and the purchase flow run on Dispatchers.IO.
 */
package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils

import com.android.billingclient.api.Purchase
import com.free.vpn.proxy.hotspot.data.billing.GPBillingManager.BillingError
import com.free.vpn.proxy.hotspot.data.billing.GPOfferInfo
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.GPSubscriptionItem
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// Built by the app component as PlayBillingRepository (provider 52); callers also know it as BillingManagerImpl.
class PlayBillingRepository(
    context: Context,
    private val settings: AppSettings,
    private val settingsStore: SettingsStore
) : BillingManager {

    // Pending callback that completes an awaited service connection
    var serviceConnection: BillingCallback? = null

    /**
     * Purchase updates from the client are routed back into this repository through the handler
     * built with this instance.
     */
    val billingClient = PlayBillingClient(context, PurchasesUpdatedHandler(this, 4))

    /**
     * Stays empty until querySubscriptionOffers runs, so lookups made before then find nothing.
     */
    var offerList: List<GPOfferInfo> = emptyList()

    /**
     * Starts as null, meaning no state has been reported yet; every later value passes through the
     * handler registered in init.
     */
    val _connectionState = MutableStateFlow<ConnectionState?>(null)

    /**
     * Collection is launched before the startup task so that state changes emitted during startup
     * reach the handler.
     */
    init {
        // Listen for connection state changes
        _connectionState
            .onEach(ConnectionStateHandler(this, null))
            .launchIn(AppCoroutineScopes.scope)

        AppCoroutineScopes.scope.launch(block = StartupTask(this, null))
    }

    /**
     * Only one waiter is held at a time: a second call overwrites serviceConnection, so the
     * earlier continuation is never resumed by this callback.
     */
    suspend fun awaitConnection(): Result<Unit> {
        return suspendCancellableCoroutine<Result<Unit>> { continuation ->
            continuation.invokeOnCancellation(CancellationCallbacks.DEFAULT)
            serviceConnection = BillingCallback(this, ContinuationResumer(continuation, 0))
        }
    }

    /** Makes sure the billing connection is started (app start). */
    fun initialize() = startConnection()

    /**
     * The Nothing return type lets callers use it as a branch that never continues.
     */
    fun throwBillingError(message: String): Nothing {
        throw BillingError(message)
    }

    /**
     * Returns null when the query yields no details list or an empty one. Only the first id in
     * oneTimeProductIds is queried, as a "subs" product.
     */
    suspend fun buildBillingFlowParams(offer: GPOfferInfo): FlowParams? {
        val queryBuilder = ProductQueryBuilder(null)
        val product = ProductEntry(0)
        product.productType = "subs"
        product.productId = oneTimeProductIds.first()
        queryBuilder.setProductList(listOf(product.build()))
        val query = ProductQuery(queryBuilder)

        val detailsResult = billingClient.queryProductDetails(query)
        val productDetailsList = detailsResult.productDetailsList
        if (productDetailsList != null) {
            val productDetails = productDetailsList.firstOrNull()
            if (productDetails != null) {
                // Stays as the default update unless a stored purchase token turns this into an
                // upgrade below.
                var subscriptionUpdate = SubscriptionUpdate()
                subscriptionUpdate.isDefault = true

                val paramsBuilder = ProductParamsBuilder(null)
                paramsBuilder.productDetails = productDetails
                if (productDetails.oneTimeOffer() != null) {
                    paramsBuilder.offerToken = productDetails.oneTimeOffer().offerToken
                }
                // This assignment runs after the one above, so the token from the offer argument
                // is the one that ends up in the params.
                paramsBuilder.offerToken = offer.offerToken
                zzm.zzc(paramsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.")
                zzm.zzc(paramsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.")
                val productParamsList = listOf(ProductParams(paramsBuilder))
                // Copied into an ArrayList so the checks below can index into it.
                val productParams = ArrayList(productParamsList)

                // Upgrade from the previously stored purchase, if any
                val lastPurchase = settingsStore.gpPurchaseToken
                // With a stored token the flow replaces that purchase. An empty stored token makes
                // hasOldPurchase false, hasExternalTransactionId is false too, so the call throws
                // at the second check.
                if (lastPurchase != null) {
                    val oldPurchaseToken = lastPurchase.purchaseToken
                    val hasOldPurchase = !(TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null))
                    val hasExternalTransactionId = !TextUtils.isEmpty(null)
                    if (hasOldPurchase && hasExternalTransactionId) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    if (!hasOldPurchase && !hasExternalTransactionId) {
                        throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                    }
                    // The old token and the modes are staged in a builder, then copied into a
                    // fresh SubscriptionUpdate that replaces the default one.
                    val updateBuilder = UpdateParamsBuilder(null)
                    updateBuilder.purchaseToken = oldPurchaseToken
                    updateBuilder.prorationMode = 0
                    updateBuilder.replacementMode = 5
                    updateBuilder.externalTransactionId = null
                    subscriptionUpdate = SubscriptionUpdate()
                    subscriptionUpdate.oldPurchaseToken = updateBuilder.purchaseToken as String?
                    subscriptionUpdate.prorationMode = updateBuilder.prorationMode
                    subscriptionUpdate.replacementMode = updateBuilder.replacementMode
                    subscriptionUpdate.originalExternalTransactionId = updateBuilder.externalTransactionId as String?
                }

                // The list always holds the single entry built above, but the checks still enforce
                // their rules: a non-empty list, no null entries, and matching product types
                // unless one side is "play_pass_subs".
                val hasProducts = !productParams.isEmpty()
                if (!hasProducts) {
                    throw IllegalArgumentException("Details of the products must be provided.")
                }
                val firstParams = productParams[0]
                for (index in 0 until productParams.size) {
                    val params = productParams[index]
                    if (params == null) {
                        throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                    }
                    if (index != 0) {
                        val details = params.productDetails
                        if (details.productType != firstParams.productDetails.productType && details.productType != "play_pass_subs") {
                            throw IllegalArgumentException("All products should have same ProductType.")
                        }
                    }
                }
                // The package name comes from each product's raw JSON. A mismatch only fails when
                // neither product is a play-pass subscription.
                val packageName = firstParams.productDetails.json.optString("packageName")
                for (params in productParams) {
                    if (firstParams.productDetails.productType != "play_pass_subs"
                        && params.productDetails.productType != "play_pass_subs"
                        && packageName != params.productDetails.json.optString("packageName")
                    ) {
                        throw IllegalArgumentException("All products must have the same package name.")
                    }
                }

                // No account or profile ids and no legacy SKU details are set; the flow is driven
                // only by the product params and the subscription update.
                val flowParams = FlowParams()
                flowParams.hasProductPackage = hasProducts && !productParams[0].productDetails.json.optString("packageName").isEmpty()
                flowParams.obfuscatedAccountId = null
                flowParams.obfuscatedProfileId = null
                flowParams.subscriptionUpdate = subscriptionUpdate.toParams()
                flowParams.skuDetailsList = ArrayList()
                flowParams.isOfferPersonalized = false
                flowParams.productParamsList = zzu.zzj(productParams)
                return flowParams
            }
        }
        return null
    }

    /**
     * A failed query is treated like an empty one, so offerList is reset to empty rather than left
     * unchanged.
     */
    suspend fun querySubscriptionOffers() {
        val result = queryProductDetails("subs", oneTimeProductIds)
        val details = result.getOrNull()?.productDetailsList ?: emptyList()
        // Each offer's main phase is its first non-free pricing phase, and the free phase supplies
        // the trial period. Example: phases [0 micros P1W, 4990000 micros P1M] give price 4990000
        // with period P1M and trial P1W. An offer whose phases are all free is dropped.
        offerList = details.flatMap { detail ->
            detail.subscriptionOfferDetails?.mapNotNull { offerDetail ->
                val mainPhase = offerDetail.pricingPhases.pricingPhaseList.find { it.priceAmountMicros != 0L }
                mainPhase?.let { pricingPhase ->
                    val freePhase = offerDetail.pricingPhases.pricingPhaseList.find { it.priceAmountMicros == 0L }
                    GPOfferInfo(
                        detail.productId, detail.title, detail.description,
                        pricingPhase.formattedPrice,
                        pricingPhase.priceAmountMicros, pricingPhase.priceCurrencyCode, pricingPhase.billingPeriod,
                        freePhase?.billingPeriod.orEmpty(),
                        offerDetail.offerToken, offerDetail.offerTags
                    )
                }
            } ?: emptyList()
        }
    }

    /**
     * Failures never propagate: any exception, including a bad response code, is logged and
     * reported to the callback as "AcknowledgeFailed" with its message.
     */
    override suspend fun acknowledgePurchase(purchase: Purchase, callback: ((String, String?, Purchase) -> Unit)?) {
        try {
            // An already acknowledged purchase is reported as a success without a call to the
            // client.
            if (purchase.isAcknowledged) {
                callback?.invoke("AcknowledgeSuccess", null, purchase)
                return
            }

            val token = purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set")
            val acknowledgeParams = AcknowledgeParams(0)
            acknowledgeParams.purchaseToken = token
            val billingResult = billingClient.acknowledgePurchase(acknowledgeParams)

            // Any nonzero response code is turned into a BillingError so the catch block below
            // reports it.
            if (billingResult.responseCode != 0) {
                throwBillingError(billingResult.debugMessage)
            }
            callback?.invoke("AcknowledgeSuccess", null, purchase)
        } catch (e: Exception) {
            AppLogger.logError(e)
            callback?.invoke("AcknowledgeFailed", e.message, purchase)
        }
    }

    /**
     * Reads the first value from a flow built over _connectionState and is true only when that
     * value is CONNECTED.
     */
    override suspend fun isConnected(): Boolean =
        ConnectionStateSource(_connectionState, 0).first() == ConnectionState.CONNECTED

    /**
     * The whole purchase flow, with the activity, order, offer and optional item, runs inside
     * PurchaseFlowTask on the IO dispatcher.
     */
    override suspend fun launchPurchaseFlow(
        activity: Activity,
        order: Order,
        offer: GPOfferInfo,
        item: GPSubscriptionItem?
    ): Result<Purchase> =
        withContext(Dispatchers.IO, PurchaseFlowTask(this, offer, item, order, activity, null))

    override suspend fun queryProductDetails(productType: String, productIds: List<String>): Result<ProductDetailsResult> =
        withContext(Dispatchers.IO, ProductDetailsTask(this, productType, productIds, null))

    /**
     * Returns the first offer whose offerId matches, or null when there is none or offers are not
     * loaded yet.
     */
    override fun findOfferById(offerId: String): GPOfferInfo? = offerList.find { it.offerId == offerId }

    /**
     * The listener hears the outcome directly when the client is already ready, is already
     * connecting, is closed, or when binding fails. After a successful bind this method returns,
     * and the outcome comes later through BillingServiceConnection.
     */
    override fun startConnection() {
        val listener = ConnectionStateListener(this)
        val client = billingClient
        if (client.isReady()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.logger.logSuccess(BillingLogs.success(6))
            listener.onSetupFinished(BillingResults.ALREADY_CONNECTED)
        } else {
            // Each failure path on the binding branch replaces this default with its own code for
            // the failure log.
            var errorCode = 1
            val logger: BillingCallback
            val result: BillingResultInfo
            val log: zzfb
            // The log messages show the state values: 1 while connecting, 3 once closed. The state
            // is set to 1 before binding and reset to 0 if binding fails.
            if (client.connectionState == 1) {
                zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.")
                logger = client.logger
                result = BillingResults.ALREADY_CONNECTING
                log = BillingLogs.failure(37, 6, result)
            } else if (client.connectionState != 3) {
                client.connectionState = 1

                // Register the receiver for purchase broadcasts once
                val broadcastManager = client.broadcastManager
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                val receiver = broadcastManager.c as PurchasesReceiver
                val receiverContext = broadcastManager.b as Context
                // The registered flag keeps repeated connection attempts from registering the same
                // receiver twice.
                if (!receiver.registered) {
                    val manager = receiver.manager
                    // Devices on API 33 and above register through ReceiverCompat; older ones call
                    // registerReceiver directly.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ReceiverCompat.register(receiverContext, manager.c as PurchasesReceiver, filter)
                    } else {
                        receiverContext.registerReceiver(manager.c as PurchasesReceiver, filter)
                    }
                    receiver.registered = true
                }

                zzb.zzi("BillingClient", "Starting in-app billing setup.")
                client.serviceConnection = BillingServiceConnection(client, listener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services = client.context.packageManager.queryIntentServices(intent, 0)
                // Only the first matching service is considered, and it must belong to
                // com.android.vending and have a class name before a bind is tried.
                if (services != null && !services.isEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.setComponent(component)
                            bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion)
                            if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                                zzb.zzi("BillingClient", "Service was bonded successfully.")
                                return
                            }
                            zzb.zzj("BillingClient", "Connection to Billing service is blocked.")
                            errorCode = 39
                        } else {
                            zzb.zzj("BillingClient", "The device doesn't have valid Play Store.")
                            errorCode = 40
                        }
                    }
                } else {
                    errorCode = 41
                }
                client.connectionState = 0
                zzb.zzi("BillingClient", "Billing service unavailable on device.")
                logger = client.logger
                result = BillingResults.SERVICE_UNAVAILABLE
                log = BillingLogs.failure(errorCode, 6, result)
            } else {
                zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                logger = client.logger
                result = BillingResults.CLIENT_CLOSED
                log = BillingLogs.failure(38, 6, result)
            }
            // Every path that reaches this point logs one failure and then passes the matching
            // result to the listener.
            logger.logFailure(log)
            listener.onSetupFinished(result)
        }
    }

    companion object {
        val subscriptionPeriods = listOf(listOf("week"), listOf("month"), listOf("year"))
        /**
         * Used both for the subscription offer query and as the product in buildBillingFlowParams.
         */
        val oneTimeProductIds: List<String> = listOf("fastorange.vpn.main.onetime")

        // Reports the result to the callback, then returns its value or rethrows its failure
        fun <T : Any> notifyPurchaseResult(
            result: Result<T?>,
            successCode: String,
            failureCode: String,
            callback: (String, String?, Purchase?) -> Unit,
            purchase: Purchase?
        ): T {
            // On success the success code is sent first. A success holding null still makes the !!
            // below throw NullPointerException after that callback.
            if (result.isSuccess) {
                callback(successCode, null, purchase)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                callback(failureCode, error.message, purchase)
            }
            return result.getOrThrow()!!
        }
    }

}
