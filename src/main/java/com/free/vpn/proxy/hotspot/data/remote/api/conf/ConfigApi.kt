/*
 * Retrofit suspend GET calls where the caller passes the full URL each time; the Url parameter
 * replaces the base URL, and the named query parameters are appended to it. All calls except
 * appConfig return the body as a raw Gson JsonObject for the caller to parse. appConfig is
 * converted straight into AppConfig.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.conf

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.data.model.config.AppConfig
import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The application-config endpoint "<api url>rest/applicationConfigs/config"; each call asks it for
 * one config and gets it as JSON.
 */
interface ConfigApi {
    /**
     * includeOrderCount is a String and goes into the query exactly as the caller writes it.
     */
    @GET
    suspend fun billingConfig(
        @Url url: String,
        @Query("app") app: String,
        @Query("includeOrderCount") includeOrderCount: String,
    ): ApiResponse<JsonObject>

    /**
     * The Url parameter here is named type but holds the full URL, like the others.
     */
    @GET
    suspend fun getFaqConfig(@Url type: String, @Query("language") language: String): ApiResponse<JsonObject>

    @GET
    suspend fun getSpinWheelConfig(@Url url: String, @Query("marketName") marketName: String): ApiResponse<JsonObject>

    @GET
    suspend fun getTutorialConfig(@Url url: String, @Query("locale") locale: String): ApiResponse<JsonObject>

    @GET
    suspend fun personalServersScreenConfig(@Url url: String, @Query("screen") screen: String): ApiResponse<JsonObject>

    /**
     * No query is added, so the URL is requested exactly as given.
     */
    @GET
    suspend fun serversCascadeConfig(@Url url: String): ApiResponse<JsonObject>

    @GET
    suspend fun pushNotificationsConfig(
        @Url url: String,
        @Query("pushToken") pushToken: String,
        @Query("platform") platform: String,
    ): ApiResponse<JsonObject>

    @GET
    suspend fun appConfig(@Url url: String, @Query("region") region: String): ApiResponse<AppConfig>

    @GET
    suspend fun subscriptionScreenConfig(@Url url: String, @Query("type") type: String): ApiResponse<JsonObject>

    @GET
    suspend fun gptConfig(@Url url: String, @Query("version") version: String): ApiResponse<JsonObject>
}
