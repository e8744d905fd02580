/*
 * Declares Retrofit GET postbacks to one click endpoint, each returned as an RxJava Single. Every
 * call sends the click id. The install call marks event8, and the payment calls add payout and
 * conv_status and mark event10, or event9 for the test cohort.
 */
package com.free.vpn.proxy.hotspot.data.remote.api

import com.free.vpn.proxy.hotspot.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single
import okhttp3.ResponseBody

interface PostbackApi {
    companion object {
        private const val BINOM_ENDPOINT = "/click.php"

        private const val PARAM_KEY_CLICK_ID = "cnv_id"
        private const val PARAM_KEY_PAYOUT = "payout"
        private const val PARAM_KEY_CONV_STATUS = "conv_status"

        private const val PARAM_KEY_EVENT_8 = "event8"
        private const val PARAM_KEY_EVENT_10 = "event10"
        private const val PARAM_KEY_EVENT_9 = "event9"
    }

    /**
     * With encoded = true the click id is sent as given, so the caller must pass it already
     * URL-encoded; eventValue defaults to 1, giving e.g. /click.php?cnv_id=abc&event8=1.
     */
    @GET(BINOM_ENDPOINT)
    fun trackBinomInstallPostBack(
        @Query(PARAM_KEY_CLICK_ID, encoded = true) clickId: String,
        @Query(PARAM_KEY_EVENT_8, encoded = true) eventValue: Int = 1
    ): Single<ApiResponse<ResponseBody?>>

    @GET(BINOM_ENDPOINT)
    fun trackBinomPaymentEventPostBack(
        @Query(PARAM_KEY_CLICK_ID, encoded = true) clickId: String,
        @Query(PARAM_KEY_PAYOUT, encoded = true) payout: String,
        @Query(PARAM_KEY_CONV_STATUS, encoded = true) convStatus: String = "success",
        @Query(PARAM_KEY_EVENT_10, encoded = true) eventValue: Int = 1
    ): Single<ApiResponse<ResponseBody?>>

    /**
     * Sends the same query as the payment postback, except that the counter goes into event9
     * instead of event10, so the two cohorts are counted apart.
     */
    @GET(BINOM_ENDPOINT)
    fun trackBinomPaymentEventPostBackForTestCohort(
        @Query(PARAM_KEY_CLICK_ID, encoded = true) clickId: String,
        @Query(PARAM_KEY_PAYOUT, encoded = true) payout: String,
        @Query(PARAM_KEY_CONV_STATUS, encoded = true) convStatus: String = "success",
        @Query(PARAM_KEY_EVENT_9, encoded = true) eventValue: Int = 1
    ): Single<ApiResponse<ResponseBody?>>
}
