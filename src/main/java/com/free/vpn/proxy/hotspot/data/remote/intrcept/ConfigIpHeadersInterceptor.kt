package com.free.vpn.proxy.hotspot.data.remote.intrcept

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor of the config and account clients (ApiProvider, DependencyFactory). Nothing in the
 * program names a header that it adds, so it hands each request on as it is.
 */
class ConfigIpHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
