/*
 * Declares suspend Retrofit calls to the support service, each with the device id in its path. The
 * four calls other than createSessionToken also send a header named token, which is the value that
 * the token response carries. Ticket info goes out as a JSON body, while ticket creation is
 * form-encoded with optional file parts.
 */
package com.free.vpn.proxy.hotspot.data.remote.api

import com.free.vpn.proxy.hotspot.ApiResponse
import retrofit2.http.Header as ApiTag
import retrofit2.http.Path as EncodedParam
import retrofit2.http.FieldMap
import retrofit2.http.Field as FormField
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers as Headers2
import retrofit2.http.POST as Label
import retrofit2.http.GET as LabelAnnotation
import retrofit2.http.PartMap
import retrofit2.http.Body as RuntimeAnnotation
import com.free.vpn.proxy.hotspot.data.model.zendesk.Comment
import com.free.vpn.proxy.hotspot.data.model.zendesk.TicketIdRequestBody
import com.free.vpn.proxy.hotspot.data.model.zendesk.ZdResponse
import com.free.vpn.proxy.hotspot.data.model.zendesk.ZdTicketId
import com.free.vpn.proxy.hotspot.data.model.zendesk.ZdTicketInfo
import com.free.vpn.proxy.hotspot.data.model.zendesk.ZdTokenResponse
import okhttp3.MultipartBody

/**
 * The aliased annotations are Retrofit's own: LabelAnnotation is GET, Label is POST, EncodedParam
 * is Path, ApiTag is Header, FormField is Field, Headers2 is Headers and RuntimeAnnotation is
 * Body.
 */
interface ZendeskApi {

    @LabelAnnotation("api/get-token/{deviceId}")
    suspend fun createSessionToken(@EncodedParam("deviceId") deviceId: String): ApiResponse<ZdTokenResponse?>

    /**
     * Sends ticket_id as a field and returns the comment list, which may be null or hold null
     * entries.
     */
    @Label("api/get-comments/{deviceId}")
    @Headers2("Content-Type: application/json")
    suspend fun getComments(
        @EncodedParam("deviceId") deviceId: String,
        @ApiTag("token") token: String,
        @FormField("ticket_id") ticketId: Long
    ): ZdResponse<MutableList<Comment?>?>

    /**
     * The ticket id goes in a JSON body that matches the fixed Content-Type header, and the info
     * comes back nested in ApiResponse and ZdResponse, either of which may be null.
     */
    @Label("api/get-info/{deviceId}")
    @Headers2("Content-Type: application/json")
    suspend fun getTicketInfo(
        @EncodedParam("deviceId") deviceId: String,
        @ApiTag("token") token: String,
        @RuntimeAnnotation body: TicketIdRequestBody
    ): ApiResponse<ZdResponse<ZdTicketInfo?>?>

    /**
     * Each params entry becomes one form field; attachedFiles may be null, and the whole response
     * may be null.
     */
    @FormUrlEncoded
    @Label("api/create/{deviceId}")
    suspend fun createTicket(
        @EncodedParam("deviceId") deviceId: String,
        @ApiTag("token") token: String,
        @FieldMap params: Map<String, Any>,
        @PartMap attachedFiles: Map<String, MultipartBody.Part>?
    ): ZdResponse<ZdTicketId?>?

    @FormUrlEncoded
    @Label("api/create/{deviceId}")
    suspend fun sendComment(
        @EncodedParam("deviceId") deviceId: String,
        @ApiTag("token") token: String,
        @FormField("ticket_id") ticketId: Long,
        @FormField("message") message: String,
        @PartMap attachedFiles: Map<String, MultipartBody.Part>?
    ): ZdResponse<String?>?
}
