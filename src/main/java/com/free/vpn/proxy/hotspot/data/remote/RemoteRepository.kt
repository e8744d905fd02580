/*
 * Implements PaymentApi by forwarding each payment, tracking and config request to a client held
 * by a private ApiProvider, mostly passing through the URL and parameters that each request object
 * builds. Payment create and check calls return the client's Single unchanged, leaving the
 * scheduler to the caller, while the domain syncs, the updates sync and the file download
 * subscribe on the IO scheduler. The four sync methods share one failover pattern: a deferred
 * request reads the current entry of ConfigStore.getApiUrls(), and a retry predicate advances a
 * per-call index, so failures walk the list in order. The stats check builds a query string from
 * escaped values and a three-day date window.
 */
package com.free.vpn.proxy.hotspot.data.remote

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.billing.StatsCheckOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.bytepay.BytePayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.bytepay.BytePayCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.dalizf.DalizfCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.futurra_back.FuturraBackCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCheckOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.gateway.GatewayCreateOrderResponse
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.proxy.ProxyPayStep2CreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.rcpay.RcPayCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.xiguapay.XiguapayCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCheckRequest
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCheckResponse
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCreateRequest
import com.free.vpn.proxy.hotspot.data.model.billing.xxpay.XXCreateResponse
import com.free.vpn.proxy.hotspot.data.model.billing.yusopay.YusoPayCheckOrderRequest
import com.free.vpn.proxy.hotspot.data.model.billing.yusopay.YusoPayCheckOrderResponse
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.PaymentApi
import com.free.vpn.proxy.hotspot.ConfigStore
import com.free.vpn.proxy.hotspot.IntentUtils
import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.AppConfigStore

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.ResponseBody

/**
 * The context is needed only to obtain the stats check client in checkPaymentFromClickhouse.
 */
class RemoteRepository(
    private val context: Context,
    private val setting: AppConfigStore,
) : PaymentApi {

    companion object {
        const val MACOS_USER_AGENT: String =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/109.0.0.0 Safari/537.36"
    }

    /**
     * One ApiProvider per repository; every method reaches its endpoint through it, including
     * appConfigApi(url), which is asked for a client for each mirror URL on each attempt.
     */
    private val apiProvider = ApiProvider()

    /**
     * Passes clickId and payout through as given, with no validation or scheduler, so the caller
     * decides the thread.
     */
    override fun trackPaymentEventPostback(
        clickId: String,
        payout: String,
    ): Single<ApiResponse<ResponseBody?>> {
        return apiProvider.binom.trackBinomPaymentEventPostBack(clickId, payout)
    }

    override fun trackInstallPostback(clickId: String): Single<ApiResponse<ResponseBody?>> {
        return apiProvider.binom.trackBinomInstallPostBack(clickId)
    }

    @SuppressLint("SimpleDateFormat")
    override fun checkPaymentFromClickhouse(
        deviceId: String,
        orderRef: String,
    ): Single<StatsCheckOrderResponse> {
        // SimpleDateFormat uses the device's default time zone, so the dates below are local
        // calendar days; creating it per call keeps this non-thread-safe formatter from being
        // shared between callers.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Values are escaped before they are put into the SQL string literals
        val escapedDeviceId = deviceId.replace("\\", "\\\\").replace("'", "\\'")
        // The dot-to-dash swap runs before escaping, so an orderRef of a.b'c becomes a-b\'c;
        // backslashes are doubled first, so the backslash added for a quote is not doubled again.
        val referencedOrderId = orderRef.replace(".", "-").replace("\\", "\\\\").replace("'", "\\'")
        // Shifting now by one day each way gives yesterday, today and tomorrow, so a row whose
        // stored date falls on a neighbouring day, for example around midnight or in another time
        // zone, still matches.
        val dateYesterday = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
        val dateNow = Date(System.currentTimeMillis())
        val dateTomorrow = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))
        val dates = listOf(
            dateYesterday,
            dateNow,
            dateTomorrow,
        )
        val datesQuery = StringBuilder("(")
        // Each date is quoted, and the separator is a comma except after the last entry, where the
        // closing parenthesis goes instead, giving ('d1','d2','d3') for the three dates.
        dates.forEachIndexed { i, date ->
            datesQuery.append("'").append(dateFormat.format(date)).append("'")
            datesQuery.append(if (i < dates.size - 1) "," else ")")
        }
        // Returns at most one row, the newest by time, that matches both the device id and the
        // order reference inside the date window, as JSON rows.
        val query =
            "select orderRef, period, email, amount from stats608.events7014 where date in $datesQuery and idfa='$escapedDeviceId' and orderRef='${referencedOrderId}' order by time desc  limit 1 format JSONEachRow"
        // The stats client is requested with the context on every call; no scheduler is applied
        // here.
        return apiProvider.getStatsCheckApi(context)
            .findIdfa(query = query)
    }

    /**
     * This is not an override of PaymentApi; the URL and params come straight from the request
     * object.
     */
    fun createBytepayOrder(request: BytePayCreateRequest): Single<BytePayCreateResponse> {
        return apiProvider.bytePay.createOrder(
            request.getRequestUrl(),
            request.getRequestParams()
        )
    }

    /**
     * The check result is mapped directly to Account rather than to a separate check response
     * type, so the caller gets account data from this call.
     */
    override fun checkFuturraBackOrder(request: FuturraBackCheckRequest): Single<Account> {
        return apiProvider.futurraDirectApi
            .checkRequest(
                request.requestUrl,
                request.requestQueryParams
            )
    }

    override fun createFuturraBackRequest(request: FuturraBackCreateRequest): Single<FuturraBackCreateResponse> {
        return apiProvider.futurraDirectApi.createRequest(
            request.requestUrl,
            request.queryParams
        )
    }

    override fun createDalizfOrder(request: DalizfCreateRequest): Single<DalizfCreateResponse> {
        return apiProvider.jingzanApi.createDalizfOrder(
            request.getRequestUrl(),
            request.getRequestParams()
        )
    }

    override fun checkDalizfOrder(request: DalizfCheckRequest): Single<DalizfCheckResponse> {
        return apiProvider.jingzanApi.checkDalizfOrder(
            request.requestUrl,
            request.requestParams
        )
    }

    /**
     * Sends a body built by the request object rather than a parameter map, unlike most create
     * calls here.
     */
    override fun createRcPayOrder(request: RcPayCreateRequest): Single<RcPayCreateResponse> {
        return apiProvider.rcPayApi.createOrder(
            request.getRequestUrl(),
            request.requestBody()
        )
    }

    override fun checkRcPayOrder(request: RcPayCheckRequest): Single<RcPayCheckResponse> {
        return apiProvider.rcPayApi.checkOrderStatus(
            request.requestUrl,
            request.requestBody()
        )
    }

    override fun createProxyPayOrder(request: ProxyPayCreateRequest): Single<ProxyPayCreateResponse> {
        return apiProvider.proxyPayApi.createOrder(
            request.getRequestUrl(),
            request.getRequestParams()
        )
    }

    /**
     * The first step's raw result is wrapped into ProxyPayStep2CreateRequest, so the caller must
     * run this before createProxyPayOrderStep2 and pass its output along.
     */
    fun createProxyPayOrderStep1(requestUrl: String): Single<ProxyPayStep2CreateRequest> {
        return apiProvider.proxyPayApi.createOrderStep1(requestUrl)
            .map { ProxyPayStep2CreateRequest(it) }
    }

    /**
     * Returns the provider's reply as a plain String, with no parsing.
     */
    fun createProxyPayOrderStep2(request: ProxyPayStep2CreateRequest): Single<String> {
        return apiProvider.proxyPayApi.createOrderStep2(
            request.requestUrl,
            request.requestParams
        )
    }

    override fun checkProxyPayOrder(request: ProxyPayCheckRequest): Single<ProxyPayCheckResponse> {
        return apiProvider.proxyPayApi.checkOrder(
            request.requestUrl,
            request.queryParams
        )
    }

    override fun checkXXPayOrder(request: XXCheckRequest): Single<XXCheckResponse> {
        return apiProvider.xxPayApi.checkOrder(
            request.getUrl(),
            request.params
        )
    }

    override fun createXXPayOrder(request: XXCreateRequest): Single<XXCreateResponse> {
        return apiProvider.xxPayApi.createOrder(
            request.url,
            request.params
        )
    }

    override fun checkXiguapayOrder(request: XiguapayCheckRequest): Single<XiguapayCheckResponse> {
        return apiProvider.xiguapayApi.checkStatus(
            request.getRequestUrl(),
            request.getParams()
        )
    }

    override fun checkYusoPayOrder(request: YusoPayCheckOrderRequest): Single<YusoPayCheckOrderResponse> {
        return apiProvider.yusopayApi.checkStatus(
            request.requestUrl,
            request.requestParams
        )
    }

    /**
     * Unlike the typed requests above, the gateway calls take the URL and params directly from the
     * caller.
     */
    override fun gatewayCreateOrder(
        url: String,
        params: Map<String, String>,
    ): Single<GatewayCreateOrderResponse> {
        return apiProvider.gatewayApi.createOrder(url, params)
    }

    override fun gatewayCheckOrder(
        url: String,
        params: Map<String, String>,
        post: Boolean,
    ): Single<GatewayCheckOrderResponse> {
        // The post flag only chooses which client method sends the check; the URL and params are
        // the same either way.
        return if (post) {
            apiProvider.gatewayApi.checkStatusPost(url, params)
        } else {
            apiProvider.gatewayApi.checkStatus(url, params)
        }
    }

    fun syncAccountApiDomains(): Single<DomainsConfig> {
        val urls = ConfigStore.getApiUrls()
        // A fresh counter is made on each call. The retry predicate increments before it compares:
        // with three URLs, failures at index 0 and 1 retry with 1 and 2, and a failure at 2 moves
        // the index to 3, which stops the retries and passes the last error down. If the list is
        // empty, urls[0] throws inside defer and that also ends as an error.
        val urlIndex = AtomicInteger(0)
        // defer rebuilds the request on each resubscription, which is what lets a retry read the
        // next URL instead of replaying the first request.
        return Single.defer {
            val url = urls[urlIndex.get()]
            // The start time is taken per attempt, so each log line shows the time spent on that
            // URL alone.
            val startTime = System.currentTimeMillis()
            // The success hook is built with the URL and start time and called with the response.
            // A null body makes the !! in map throw, which counts as an error and moves on to the
            // next URL, like a network failure.
            apiProvider.appConfigApi(url).getAccountApiDomains()
                .doOnSuccess { SyncAccountApiDomainsSuccessLambda(url, startTime)(it) }
                .doOnError {
                    Log.d("RemoteRepository", "Account api domains failed from $url in ${System.currentTimeMillis() - startTime} ms", it)
                }
                .map { it.body()!! }
        }
            // Every retry takes the next api url from the list
            .compose { upstream ->
                upstream.retry { _: Throwable -> urlIndex.incrementAndGet() < urls.size }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same failover as syncAccountApiDomains; only the endpoint, the success hook and the log text
     * differ.
     */
    fun syncMetricApiDomains(): Single<DomainsConfig> {
        val urls = ConfigStore.getApiUrls()
        val urlIndex = AtomicInteger(0)
        return Single.defer {
            val url = urls[urlIndex.get()]
            val startTime = System.currentTimeMillis()
            apiProvider.appConfigApi(url).getMetricDomains()
                .doOnSuccess { RemoteRepositorySyncMetricApiDomains11(url, startTime)(it) }
                .doOnError {
                    Log.d("RemoteRepository", "Metric domains failed from $url in ${System.currentTimeMillis() - startTime} ms", it)
                }
                .map { it.body()!! }
        }
            // Every retry takes the next api url from the list
            .compose { upstream ->
                upstream.retry { _: Throwable -> urlIndex.incrementAndGet() < urls.size }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same failover again, against the alternative domains endpoint.
     */
    fun syncAlternativeDomains(): Single<DomainsConfig> {
        val urls = ConfigStore.getApiUrls()
        val urlIndex = AtomicInteger(0)
        return Single.defer {
            val url = urls[urlIndex.get()]
            val startTime = System.currentTimeMillis()
            apiProvider.appConfigApi(url).getAlternativeConfDomains()
                .doOnSuccess { SyncAlternativeDomainsSuccessLambda(url, startTime)(it) }
                .doOnError {
                    Log.d("RemoteRepository", "Alternative domains failed from $url in ${System.currentTimeMillis() - startTime} ms", it)
                }
                .map { it.body()!! }
        }
            // Every retry takes the next api url from the list
            .compose { upstream ->
                upstream.retry { _: Throwable -> urlIndex.incrementAndGet() < urls.size }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun syncUpdatesConfig(): Single<UpdateConfig> {
        // Test mode selects the test flavor; otherwise a fixed flavor name is used as the last
        // fallback for each URL.
        val flavor = when {
            ConfigStore.isTestMode() -> "test"
            else -> "chinaSeoDirectBlack"
        }
        val urls = ConfigStore.getApiUrls()
        val urlIndex = AtomicInteger(0)
        return Single.defer {
            val url = urls[urlIndex.get()]
            val startTime = System.currentTimeMillis()
            // For each URL, three flavors are tried in order: the one from IntentUtils.getFlavor()
            // (empty when null), then the empty flavor, then the one chosen above. Only when all
            // three fail does the error reach the retry and move to the next URL, so the worst
            // case is three requests per URL.
            getUpdatesConfig(url, IntentUtils.getFlavor() ?: "")
                .onErrorResumeNext { getUpdatesConfig(url, "") }
                .onErrorResumeNext { getUpdatesConfig(url, flavor) }
                .doOnSuccess {
                    Log.d("RemoteRepository", "Updates config from $url in ${System.currentTimeMillis() - startTime} ms")
                }
                .doOnError {
                    Log.d("RemoteRepository", "Updates config failed from $url in ${System.currentTimeMillis() - startTime} ms", it)
                }
                .map { it.body()!! }
        }
            // Every retry takes the next api url from the list
            .compose { upstream ->
                upstream.retry { _: Throwable -> urlIndex.incrementAndGet() < urls.size }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Turns an unsuccessful status or a null body into an error so the onErrorResumeNext chain
     * above treats it like a network failure. A response that passes always has a non-null body,
     * so the later !! does not throw for it.
     */
    internal fun getUpdatesConfig(url: String, flavor: String): Single<ApiResponse<UpdateConfig>> {
        return apiProvider.appConfigApi(url).getUpdates(flavor = flavor)
            .flatMap { response ->
                if (response.isSuccessful && response.body() != null) {
                    Single.just(response)
                } else {
                    Single.error(IllegalStateException("No updates config for this flavor!"))
                }
            }
    }

    /**
     * The status is not checked here, so the caller must inspect the returned response; the
     * request runs on the IO scheduler.
     */
    override fun downloadFile(url: String): Single<ApiResponse<ResponseBody>> {
        return apiProvider.apkDownloadApi
            .loadFile(
                url = url,
            )
            .subscribeOn(Schedulers.io())
    }

}
