/*
 * Declares one Retrofit GET to the base path that sends user, password and query parameters and
 * returns the parsed order response as an RxJava Single.
 */
package com.free.vpn.proxy.hotspot.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.free.vpn.proxy.hotspot.data.model.billing.StatsCheckOrderResponse
import io.reactivex.Single

interface StatsCheckApi {

    @GET("/")
    fun findIdfa(
        @Query("user") username: String = "",
        @Query("password") pass: String = "",
        @Query("query") query: String,
    ): Single<StatsCheckOrderResponse>
}
