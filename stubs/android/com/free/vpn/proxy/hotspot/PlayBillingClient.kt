// Stand-in for the Google Play Billing library's client and its request/result types (BillingManagerImpl carries the
// library's connection code inlined, so the library itself is not used). It binds only to the Play Store's billing
// service, which this machine doesn't have; until such a service is bound, every call answers "service disconnected":
// no products, no purchase flow, no purchases - the user stays unpaid. Even a bound service is not spoken to (the
// stand-in has no billing protocol): it answers "billing unavailable".
package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzfb

class PlayBillingClient(val context: Context, val listener: PurchasesUpdatedHandler) {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    var connectionState = 0
    var serviceConnection: BillingServiceConnection? = null
    var service: IBinder? = null
    val logger = BillingCallback(null, null)
    val libraryVersion = "stand-in"
    val broadcastManager = BillingBroadcastManager(context).also { it.c = PurchasesReceiver(it, listener) }

    fun isReady(): Boolean = connectionState == 2 && service != null

    private fun unavailable(): BillingResultInfo =
        if (isReady()) BillingResults.SERVICE_UNAVAILABLE else BillingResults.SERVICE_DISCONNECTED

    suspend fun queryProductDetails(query: ProductQuery): ProductDetailsResult = ProductDetailsResult(unavailable(), null)

    suspend fun acknowledgePurchase(params: AcknowledgeParams): BillingResultInfo = unavailable()

    fun launchBillingFlow(activity: Activity, params: FlowParams): BillingResultInfo = unavailable()
}

/** A billing call's answer: Play Billing's response code (0 = OK) and its message. */
class BillingResultInfo(val responseCode: Int, val debugMessage: String)

object BillingResults {
    @JvmField val OK = BillingResultInfo(0, "")
    @JvmField val DEFAULT_RESULT = BillingResultInfo(6, "An internal error occurred.")
    @JvmField val ALREADY_CONNECTED = OK
    @JvmField val ALREADY_CONNECTING = BillingResultInfo(5, "Client is already in the process of connecting to billing service.")
    @JvmField val SERVICE_UNAVAILABLE = BillingResultInfo(3, "Billing service unavailable on device.")
    @JvmField val SERVICE_DISCONNECTED = BillingResultInfo(-1, "Service connection is disconnected.")
    @JvmField val CLIENT_CLOSED = BillingResultInfo(5, "Client was already closed and can't be reused. Please create another instance.")
}

object BillingLogs {
    @JvmStatic fun failure(errorCode: Int, operation: Int, result: BillingResultInfo): zzfb =
        zzfb(errorCode, operation, result.responseCode, result.debugMessage)

    @JvmStatic fun success(operation: Int): zzfb = zzfb(0, operation, 0, "")
}

/** Holds the context (b) and the purchases receiver (c) that the client registers once. */
class BillingBroadcastManager(@JvmField val b: Any) {
    @JvmField var c: Any? = null
}

/** Receives Play Store purchase broadcasts and hands them to the client's purchases listener. */
class PurchasesReceiver(val manager: BillingBroadcastManager, private val listener: PurchasesUpdatedHandler) : BroadcastReceiver() {
    var registered = false

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        val result = BillingResultInfo(extras?.getInt("RESPONSE_CODE", 6) ?: 6, extras?.getString("DEBUG_MESSAGE").orEmpty())
        val data = extras?.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
        val signatures = extras?.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
        val purchases = data?.mapIndexed { i, json -> Purchase(json, signatures?.getOrNull(i).orEmpty()) }
        listener.onPurchasesUpdated(result, purchases)
    }
}

object ReceiverCompat {
    @JvmStatic fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    }
}

/** The client's connection to the Play Store billing service; reports the setup result to the listener. */
class BillingServiceConnection(private val client: PlayBillingClient, private val listener: ConnectionStateListener) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        client.service = binder
        client.connectionState = 2
        listener.onSetupFinished(BillingResults.OK)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.service = null
        client.connectionState = 0
        listener.onSetupFinished(BillingResults.SERVICE_DISCONNECTED)
    }
}

class ProductEntry(unused: Any?) {
    var productType: String? = null
    var productId: String? = null

    fun build(): ProductEntry = this
}

class ProductQueryBuilder(unused: Any?) {
    var productList: List<ProductEntry> = emptyList()

    fun setProductList(products: List<ProductEntry>): ProductQueryBuilder = apply { productList = products }
}

class ProductQuery(builder: ProductQueryBuilder) {
    val productList: List<ProductEntry> = builder.productList
}

class ProductDetailsResult(val billingResult: BillingResultInfo, val productDetailsList: List<ProductDetails>?)

class ProductParamsBuilder(unused: Any?) {
    var productDetails: ProductDetails? = null
    var offerToken: String? = null
}

class ProductParams(builder: ProductParamsBuilder) {
    val productDetails: ProductDetails = builder.productDetails!!
    val offerToken: String? = builder.offerToken
}

class UpdateParamsBuilder(unused: Any?) {
    var purchaseToken: Any? = null
    var prorationMode = 0
    var replacementMode = 0
    var externalTransactionId: Any? = null
}

class SubscriptionUpdate {
    var isDefault = false
    var oldPurchaseToken: String? = null
    var prorationMode = 0
    var replacementMode = 0
    var originalExternalTransactionId: String? = null

    fun toParams(): SubscriptionUpdate = this
}

class FlowParams {
    var hasProductPackage = false
    var obfuscatedAccountId: String? = null
    var obfuscatedProfileId: String? = null
    var subscriptionUpdate: SubscriptionUpdate? = null
    var skuDetailsList: ArrayList<Any> = ArrayList()
    var isOfferPersonalized = false
    var productParamsList: List<ProductParams> = emptyList()
}

class AcknowledgeParams(unused: Any?) {
    var purchaseToken: String? = null
}
