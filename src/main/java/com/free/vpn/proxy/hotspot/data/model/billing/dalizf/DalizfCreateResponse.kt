/*
 * Holds the provider's create-order reply as parsed by Gson. success depends only on a non-blank
 * pay URL, read from payurl or qrcode, and never on code.
 */
package com.free.vpn.proxy.hotspot.data.model.billing.dalizf

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DalizfCreateResponse(
    @Expose
    @SerializedName("code")
    val code: Int?,

    @Expose
    @SerializedName("trade_no")
    val tradeNo: String?,

    @Expose
    @SerializedName(value = "payurl", alternate = ["qrcode"])
    private val url: String?,

    @Expose
    @SerializedName("msg")
    val msg: String?,

    ) {
    @Expose
    @SerializedName(value = "wechat_qr_link")
    var wechatQrLink: String? = null


    private fun fixWarnUrl(value: String): String {
        return value.replace("warn=1", "warn=0")
    }

    fun getLogMessage(): String {
        return "Code:$code,msg:$msg"
    }

    /**
     * Replaces every "warn=1" in the URL with "warn=0"; a null url stays null.
     */
    val payUrl: String?
        get() = url?.let { url -> fixWarnUrl(url) }

    val success: Boolean
        get() {
            val payUrl = payUrl
            return payUrl != null && !payUrl.isBlank()
        }
}
