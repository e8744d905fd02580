/*
 * Declares one suspending Retrofit GET that fetches every country as a list.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.country

import retrofit2.http.GET
import com.free.vpn.proxy.hotspot.data.model.country.CountryResponse

interface CountryApi {
    @GET("v3.1/all")
    suspend fun getCountries(): List<CountryResponse>
}
