/*
 * Builds Retrofit service interfaces for the app's remote endpoints, one member per API. Each API
 * member puts together a base URL, an OkHttp client from createDefaultClient, converter factories
 * and the RxJava2 call adapter, then creates the interface from the resulting Retrofit. Timeouts
 * and log levels differ per service, and the config and account APIs also add
 * ConfigIpHeadersInterceptor. Nothing is cached: each call or property read builds a new client
 * and Retrofit, so callers decide how long an instance lives.
 */
package com.free.vpn.proxy.hotspot.data.remote

import android.content.Context
import com.free.vpn.proxy.hotspot.R
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import com.free.vpn.proxy.hotspot.ViewUtils2
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.free.vpn.proxy.hotspot.data.remote.api.PostbackApi
import com.free.vpn.proxy.hotspot.data.remote.api.StatsCheckApi
import com.free.vpn.proxy.hotspot.data.remote.api.conf.AccountApi
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ApkDownloadApi
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ApplicationConfigApi
import com.free.vpn.proxy.hotspot.data.remote.api.processings.BytePayApi
import com.free.vpn.proxy.hotspot.data.remote.api.processings.DalizfApi
import com.free.vpn.proxy.hotspot.data.remote.api.processings.FuturraDirectApi
import com.free.vpn.proxy.hotspot.data.remote.api.processings.GateWayApi
import com.free.vpn.proxy.hotspot.data.remote.api.processings.ProxyPayApi
import com.free.vpn.proxy.hotspot.data.remote.api.processings.RcPayApi
import com.free.vpn.proxy.hotspot.data.remote.api.processings.XXPayApi
import com.free.vpn.proxy.hotspot.data.remote.api.processings.XiguapayApi
import com.free.vpn.proxy.hotspot.data.remote.api.processings.YusopayApi
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ConfigIpHeadersInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * Base URL for the PostbackApi service returned by binom.
 */
private const val BINOM_API_URL = "https://postback.example/"
/**
 * Only a prefix: getStatsCheckApi appends the default_domain string resource to it to form the
 * full host.
 */
private const val CHECK_STATS_PREFIX = "https://g."
/**
 * This URL has a path segment, so the trailing slash is required, because Retrofit rejects a base
 * URL whose path does not end in '/'.
 */
private const val CDN_API = "https://cdn.example/pub/"
private const val RCPAY_URL = "https://processor-e.example/"

class ApiProvider {

    /**
     * Shared builder for services that need only a fixed URL, a default Gson converter and the
     * RxJava2 adapter. The default 12-second timeout applies, and only the log level can be
     * chosen; apkDownloadApi is its caller here.
     */
    private fun createDefaultRetrofit(
        url: String,
        level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
    ): Retrofit = Retrofit.Builder().apply {
        baseUrl(url)
        client(createDefaultClient(level = level).build())
        addConverterFactory(GsonConverterFactory.create(Gson()))
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }.build()

    /**
     * The domain is supplied at call time and passed through ViewUtils2.normalizeUrl before it
     * becomes the base URL. The positional 12 is the timeout in seconds, and logging stays at
     * NONE.
     */
    fun appConfigApi(domain: String): ApplicationConfigApi {
        return Retrofit.Builder().apply {
            baseUrl(ViewUtils2.normalizeUrl(domain))
            // createDefaultClient has already added the logging interceptor, so it runs before
            // ConfigIpHeadersInterceptor. Any change the later interceptor makes to a request is
            // therefore not shown in the log.
            client(createDefaultClient(12).addInterceptor(ConfigIpHeadersInterceptor()).build())
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build().create(ApplicationConfigApi::class.java)
    }

    /**
     * Same setup as appConfigApi, except that logging is at BODY level, so account request and
     * response bodies are written to the log.
     */
    fun createAccountApi(url: String): AccountApi {
        return Retrofit.Builder()
            .apply {
                baseUrl(ViewUtils2.normalizeUrl(url))
                client(
                    createDefaultClient(level = HttpLoggingInterceptor.Level.BODY)
                        .addInterceptor(ConfigIpHeadersInterceptor())
                        .build()
                )
                addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            }
            .build()
            .create(AccountApi::class.java)
    }

    /**
     * Custom getter: every read builds a fresh OkHttpClient and Retrofit. Holding on to the
     * returned PostbackApi reuses one client, while each new read makes another.
     */
    val binom: PostbackApi get() = Retrofit.Builder().apply {
        baseUrl(BINOM_API_URL)
        client(createDefaultClient().build())
        addConverterFactory(GsonConverterFactory.create(Gson()))
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }.build().create(PostbackApi::class.java)

    /**
     * Uses a 20-second timeout for connect, read and write each. It shares its base URL with
     * yusopayApi but gets its own client and interface.
     */
    val bytePay: BytePayApi get() {
        return Retrofit.Builder().apply {
            baseUrl("https://processor-a.example/")
            client(createDefaultClient(timeout = 20, level = HttpLoggingInterceptor.Level.BODY).build())
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build().create(BytePayApi::class.java)
    }

    /**
     * This is the longest timeout in the class, at 60 seconds per phase.
     */
    val futurraDirectApi: FuturraDirectApi get() {
        return Retrofit.Builder().apply {
            baseUrl("https://processor-b.example/")
            client(createDefaultClient(timeout = 60, level = HttpLoggingInterceptor.Level.BODY).build())
            // Order matters: Retrofit asks converter factories in the order they were added, so
            // Scalars takes String and primitive bodies and Gson gets everything else. Gson
            // accepts any type, so if it were added first it would also claim String.
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build().create(FuturraDirectApi::class.java)
    }

    val gatewayApi: GateWayApi get() {
        return Retrofit.Builder().apply {
            baseUrl("http://203.0.113.10:811/")
            client(createDefaultClient(timeout = 20, level = HttpLoggingInterceptor.Level.BODY).build())
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build().create(GateWayApi::class.java)
    }

    /**
     * The property name and the interface type differ, so callers reach DalizfApi through
     * jingzanApi.
     */
    val jingzanApi: DalizfApi get() {
        return Retrofit.Builder().apply {
            baseUrl("https://processor-c.example/")
            client(createDefaultClient(timeout = 20, level = HttpLoggingInterceptor.Level.BODY).build())
            addConverterFactory(ScalarsConverterFactory.create())
            // GsonBuilder().create() with no settings gives a default Gson, the same as the
            // no-argument factory used by the other services.
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build().create(DalizfApi::class.java)
    }

    val proxyPayApi: ProxyPayApi get() {
        return Retrofit.Builder().apply {
            baseUrl("https://processor-d.example/")
            client(createDefaultClient(timeout = 20, level = HttpLoggingInterceptor.Level.BODY).build())
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build().create(ProxyPayApi::class.java)
    }

    val rcPayApi: RcPayApi get() {
        return Retrofit.Builder().apply {
            baseUrl(RCPAY_URL)
            client(createDefaultClient(timeout = 20, level = HttpLoggingInterceptor.Level.BODY).build())
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build().create(RcPayApi::class.java)
    }

    fun getStatsCheckApi(context: Context): StatsCheckApi {
        return Retrofit.Builder().apply {
            baseUrl(buildString {
                append(CHECK_STATS_PREFIX)
                append(context.getString(R.string.default_domain))
            })
            addConverterFactory(ScalarsConverterFactory.create())
            // Call adapters and converters are kept in separate lists, so registering the adapter
            // between the two converters leaves Scalars still ahead of Gson.
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Date fields in request and response bodies are read and written using the pattern
            // yyyy-MM-dd.
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
            client(createDefaultClient().build())
        }.build().create(StatsCheckApi::class.java)
    }

    val xiguapayApi: XiguapayApi get() {
        return Retrofit.Builder().apply {
            baseUrl("http://processor-f.example/")
            client(createDefaultClient(timeout = 20, level = HttpLoggingInterceptor.Level.BODY).build())
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build().create(XiguapayApi::class.java)
    }

    val xxPayApi: XXPayApi get() {
        return Retrofit.Builder().apply {
            baseUrl("https://processor-g.example/")
            client(createDefaultClient(timeout = 20, level = HttpLoggingInterceptor.Level.BODY).build())
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build().create(XXPayApi::class.java)
    }

    val yusopayApi: YusopayApi get() {
        return Retrofit.Builder().apply {
            // Shares its base URL with bytePay.
            baseUrl("https://processor-a.example/")
            client(createDefaultClient(timeout = 20, level = HttpLoggingInterceptor.Level.BODY).build())
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build().create(YusopayApi::class.java)
    }

    /**
     * Returns the unbuilt builder so callers can add more interceptors before build(). The timeout
     * is in seconds and is applied separately to connect, read and write, so a single call can
     * take longer than the timeout in total.
     */
    private fun createDefaultClient(
        timeout: Long = 12,
        level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
    ) = OkHttpClient.Builder()
        .addInterceptor(createLoggingInterceptor(level))
        .writeTimeout(timeout, TimeUnit.SECONDS)
        .connectTimeout(timeout, TimeUnit.SECONDS)
        .readTimeout(timeout, TimeUnit.SECONDS)

    /**
     * At BODY level the interceptor logs request and response lines, headers and bodies. At NONE
     * it passes calls through without logging.
     */
    private fun createLoggingInterceptor(level: HttpLoggingInterceptor.Level): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            this.level = level
        }
    }

    /**
     * Goes through createDefaultRetrofit, so the default 12-second timeout applies and bodies are
     * logged at BODY level.
     */
    val apkDownloadApi: ApkDownloadApi get() = createDefaultRetrofit(CDN_API, level = HttpLoggingInterceptor.Level.BODY)
        .create(ApkDownloadApi::class.java)

}
