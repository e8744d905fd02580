/*
 * Retrofit GET calls relative to the client's base URL. Each returns an RxJava Single of the
 * ApiResponse wrapper, and the request is made only when that Single is subscribed.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.conf

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.data.model.config.DomainsConfig
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Domain lists and the updates config, asked of one config domain (ApiProvider.appConfigApi). */
interface ApplicationConfigApi {
    /**
     * The three domain calls take no parameters and share the DomainsConfig shape.
     */
    @GET("rest/applicationConfigs/accountApiDomains")
    fun getAccountApiDomains(): Single<ApiResponse<DomainsConfig>>

    @GET("rest/applicationConfigs/metricDomains")
    fun getMetricDomains(): Single<ApiResponse<DomainsConfig>>

    @GET("rest/applicationConfigs/alternativeDomains")
    fun getAlternativeConfDomains(): Single<ApiResponse<DomainsConfig>>

    /**
     * The flavor string is appended as the query ?flavor=<value>.
     */
    @GET("rest/applicationConfigs/updates")
    fun getUpdates(@Query("flavor") flavor: String): Single<ApiResponse<UpdateConfig>>
}
