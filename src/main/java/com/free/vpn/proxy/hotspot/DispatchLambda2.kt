/*
 * Packs many small one-argument callbacks into one class, with the companion exposing a shared
 * instance per id. The generic invoke casts its argument to the type that id expects and either
 * returns a derived value or just validates the type and returns Unit. Throwable-handling ids go
 * through the typed invoke overload, subscription ids through updateStatus and view-binding ids
 * through bindView. Casts are unchecked until run time, so passing the wrong type for an id throws
 * ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.work.ListenableWorker
import com.free.vpn.proxy.hotspot.data.model.analytics.UpdateEvent
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCreateOrderResponse
import com.free.vpn.proxy.hotspot.data.model.config.AlipayLaunchType
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.databinding.DialogAlipayConsentBinding
import com.free.vpn.proxy.hotspot.databinding.FragmentBuyCoinsBinding
import com.ig.analytics.sdk.Tracker
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

// Several single-argument callbacks sharing one class; the id selects the behaviour
class DispatchLambda2(@JvmField val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Id 27 binds the buy-coins fragment layout and every other id binds the Alipay consent
     * dialog; requireView throws if the fragment has no view yet.
     */
    fun bindView(fragment: Fragment): ViewBinding = when (id) {
        27 -> FragmentBuyCoinsBinding.bind(fragment.requireView())
        else -> DialogAlipayConsentBinding.bind(fragment.requireView())
    }

    /**
     * Only ids 15 and 16 are mapped explicitly; id 25 falls to the else branch and yields Active.
     */
    fun updateStatus(state: SubscriptionUiState): SubscriptionUiState = when (id) {
        15 -> state.copy(status = SubscriptionStatus.ActiveSubscription)
        16 -> state.copy(status = SubscriptionStatus.Idle)
        else -> state.copy(status = SubscriptionStatus.Active)
    }

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // The cast selects the Throwable overload below rather than recursing into this
            // method, and Unit is returned so the callback fits a Unit-returning signature.
            0, 2, 4, 6, 7, 9, 12, 13, 14, 22, 23, 26 -> {
                invoke(p1 as Throwable)
                Unit
            }
            1, 3, 5 -> {
                // The value is only type-checked and dropped; null passes, while any other type
                // throws.
                p1 as DomainsConfig?
                Unit
            }
            8 -> (p1 as GatewayCreateOrderResponse).payUrl
            // A null state fails the is-check, so it counts as not available.
            10 -> (p1 as NetworkState?) is NetworkState.Available
            11 -> p1 as String
            15, 16, 25 -> updateStatus(p1 as SubscriptionUiState)
            // Keeps orders created no more than six hours (21,600,000 ms) before now; an order
            // made seven hours ago is dropped, and one made exactly six hours ago is kept.
            17 -> (p1 as List<*>).filter {
                System.currentTimeMillis() - (it as PendingOrder).createdAt <= TimeUnit.HOURS.toMillis(6L)
            }
            18 -> p1 as List<*>
            // The worker-result ids ignore the value itself: a list or an account maps to success,
            // and an error maps to retry.
            19 -> {
                p1 as List<*>
                Single.just(ListenableWorker.Result.success())
            }
            20 -> {
                p1 as Throwable
                Single.just(ListenableWorker.Result.retry())
            }
            21 -> {
                p1 as AccountResponse
                Single.just(ListenableWorker.Result.success())
            }
            // As with id 10, a null state yields false.
            24 -> (p1 as VpnConnectionState?) is VpnConnectionState.Connected
            28 -> {
                p1 as AlipayLaunchType
                Unit
            }
            else -> bindView(p1 as Fragment)
        }
    }

    fun invoke(e: Throwable) {
        // Ids 12 and 22 swallow the error silently, and id 26 reaches the else branch and prints
        // the stack trace.
        when (id) {
            0, 2, 4, 6 -> e.printStackTrace()
            7 -> AppLog.logThrowable(e)
            9 -> AppLog.logMessage("RCPayUSDTProcessingProvider:" + ThrowableFormatter.format(e))
            12 -> Unit
            13, 14 -> AppLog.logThrowable(e)
            23 -> Tracker.track(UpdateEvent("CONFIG_SYNC_ERROR", ThrowableFormatter.format(e)))
            22 -> Unit
            else -> e.printStackTrace()
        }
    }

    companion object {
        @JvmField val printStackTraceFirst = DispatchLambda2(0)
        @JvmField val ignoreDomainsConfigFirst = DispatchLambda2(1)
        @JvmField val printStackTraceSecond = DispatchLambda2(2)
        @JvmField val ignoreDomainsConfigSecond = DispatchLambda2(3)
        @JvmField val printStackTraceThird = DispatchLambda2(4)
        @JvmField val ignoreDomainsConfigThird = DispatchLambda2(5)
        @JvmField val printStackTraceFourth = DispatchLambda2(6)
        @JvmField val logErrorFirst = DispatchLambda2(7)
        @JvmField val toPayUrl = DispatchLambda2(8)
        @JvmField val logUsdtProcessingError = DispatchLambda2(9)
        @JvmField val isNetworkAvailable = DispatchLambda2(10)
        @JvmField val identityString = DispatchLambda2(11)
        @JvmField val ignoreErrorFirst = DispatchLambda2(12)
        @JvmField val logErrorSecond = DispatchLambda2(13)
        @JvmField val logErrorThird = DispatchLambda2(14)
        @JvmField val toActiveSubscription = DispatchLambda2(15)
        @JvmField val toIdle = DispatchLambda2(16)
        @JvmField val filterRecentOrders = DispatchLambda2(17)
        @JvmField val identityList = DispatchLambda2(18)
        @JvmField val successOnList = DispatchLambda2(19)
        @JvmField val retryOnError = DispatchLambda2(20)
        @JvmField val successOnAccount = DispatchLambda2(21)
        @JvmField val ignoreErrorSecond = DispatchLambda2(22)
        @JvmField val trackConfigSyncError = DispatchLambda2(23)
        @JvmField val isConnected = DispatchLambda2(24)
        @JvmField val toActive = DispatchLambda2(25)
        @JvmField val printStackTraceFifth = DispatchLambda2(26)
        @JvmField val ignoreAlipayLaunchType = DispatchLambda2(28)
    }
}
