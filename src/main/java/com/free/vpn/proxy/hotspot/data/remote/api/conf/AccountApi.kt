/*
 * Retrofit declarations of form-encoded POST calls under rest/account/. Most return an RxJava
 * Single of the ApiResponse wrapper, and the request goes out only when that Single is subscribed.
 * getConfirmationCode, deleteAccount and checkPromoCode return their response types unwrapped.
 * logout returns a Completable that reports only completion or failure. pushTimerStatus is a
 * suspend call made from the caller's coroutine.
 */
package com.free.vpn.proxy.hotspot.data.remote.api.conf

import com.free.vpn.proxy.hotspot.ApiResponse
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.DeleteAccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.PhoneNumberConfirmationResponse
import com.free.vpn.proxy.hotspot.data.model.auth.PromoCodeCheckResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The account backend (one instance per account API url, see ApiProvider.createAccountApi).
 * Calls that take `data` send the encoded request string of AuthRequest / DeleteAccountRequest
 * as the form field "data"; the others send their values as plain form fields.
 */
interface AccountApi {

    /**
     * dataSync goes out as the form text "true" or "false" next to the encoded data string.
     */
    @FormUrlEncoded
    @POST("rest/account/auth")
    fun auth(@Field("data") data: String, @Field("dataSync") dataSync: Boolean): Single<ApiResponse<AccountResponse>>

    @FormUrlEncoded
    @POST("rest/account/token")
    fun getToken(@Field("data") data: String): Single<ApiResponse<AccountResponse>>

    @FormUrlEncoded
    @POST("rest/account/authByDeviceId")
    fun authByDeviceId(@Field("data") data: String): Single<ApiResponse<AccountResponse>>

    /**
     * forceTrial travels as its decimal text, so 1 is sent as "1". The password goes as the plain
     * form field pwd, not inside a data string.
     */
    @FormUrlEncoded
    @POST("rest/account/registerEmail")
    fun registerAccountEmail(
        @Field("email") email: String,
        @Field("pwd") password: String,
        @Field("idfa") idfa: String,
        @Field("forceTrial") forceTrial: Int,
    ): Single<ApiResponse<AccountResponse>>

    /**
     * This call matches registerAccountEmail field for field, except that the login is sent as
     * "phone" instead of "email".
     */
    @FormUrlEncoded
    @POST("rest/account/registerPhone")
    fun registerAccountPhone(
        @Field("phone") phone: String,
        @Field("pwd") password: String,
        @Field("idfa") idfa: String,
        @Field("forceTrial") forceTrial: Int,
    ): Single<ApiResponse<AccountResponse>>

    @FormUrlEncoded
    @POST("rest/account/recovery")
    fun recoveryPwd(@Field("data") data: String): Single<ApiResponse<AccountResponse>>

    @FormUrlEncoded
    @POST("rest/account/changeEmail")
    fun changeEmail(@Field("data") data: String): Single<ApiResponse<AccountResponse>>

    @FormUrlEncoded
    @POST("rest/account/changePhone")
    fun changePhone(@Field("data") data: String): Single<ApiResponse<AccountResponse>>

    @FormUrlEncoded
    @POST("rest/account/changePwd")
    fun changePwd(@Field("data") data: String): Single<ApiResponse<AccountResponse>>

    @FormUrlEncoded
    @POST("rest/account/changePwdPhone")
    fun changePwdPhone(@Field("data") data: String): Single<ApiResponse<AccountResponse>>

    @FormUrlEncoded
    @POST("rest/account/changeAccountData")
    fun changeAccountData(@Field("data") data: String): Single<ApiResponse<AccountResponse>>

    /**
     * The body is parsed straight into PhoneNumberConfirmationResponse, with no ApiResponse
     * wrapper around it.
     */
    @FormUrlEncoded
    @POST("rest/account/confirmationCode")
    fun getConfirmationCode(@Field("phone") phone: String): Single<PhoneNumberConfirmationResponse>

    /** Ends the session of the device the request names (its own, or another of the account's devices). */
    @FormUrlEncoded
    @POST("rest/account/logout")
    fun logout(@Field("data") data: String): Completable

    /**
     * The answer is read directly as DeleteAccountResponse rather than through ApiResponse.
     */
    @FormUrlEncoded
    @POST("rest/account/delete")
    fun deleteAccount(@Field("data") data: String): Single<DeleteAccountResponse>

    @FormUrlEncoded
    @POST("rest/account/promoCode")
    fun checkPromoCode(@Field("data") data: String): Single<PromoCodeCheckResponse>

    /** Pays with coins: period "spin.coin.<count>", the login (email or phone), idfa and orderRef. */
    @FormUrlEncoded
    @POST("rest/account/coinDown")
    fun coinDown(@FieldMap params: Map<String, String>): Single<ApiResponse<ResponseBody>>

    /**
     * As a suspend function, this runs inside the calling coroutine instead of returning a Single.
     * status, idfa and login are each sent as plain fields.
     */
    @FormUrlEncoded
    @POST("rest/account/trialTimer")
    suspend fun pushTimerStatus(
        @Field("status") status: String,
        @Field("idfa") idfa: String,
        @Field("login") login: String,
    ): ApiResponse<ResponseBody>

    /**
     * Both subscription calls post to the same path rest/account/subscription; the email form
     * sends "email" where this one sends "phone". priceValue is typed Any and is sent as its
     * string form, while price is an Int sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("rest/account/subscription")
    fun registerSubscriptionPhone(
        @Field("amount") priceValue: Any,
        @Field("price") price: Int,
        @Field("phone") phone: String,
        @Field("idfa") idfa: String,
        @Field("orderRef") orderRef: String,
        @Field("productId") productId: String,
        @Field("transactionId") transactionId: String,
        @Field("paymentProvider") paymentProvider: String,
        @Field("fromCoin") fromCoin: Boolean,
    ): Single<ApiResponse<AccountResponse>>

    @FormUrlEncoded
    @POST("rest/account/subscription")
    fun registerSubscriptionEmail(
        @Field("amount") priceValue: Any,
        @Field("price") price: Int,
        @Field("email") email: String,
        @Field("idfa") idfa: String,
        @Field("orderRef") orderRef: String,
        @Field("productId") productId: String,
        @Field("transactionId") transactionId: String,
        @Field("paymentProvider") paymentProvider: String,
        @Field("fromCoin") fromCoin: Boolean,
    ): Single<ApiResponse<AccountResponse>>
}
