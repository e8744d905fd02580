/*
 * Holds the account data that the account API returns, mapped to JSON keys through Gson names.
 * From that data it derives the VIP tier, an error flag and a success flag. The init block copies
 * the constructor values into the fields, and it runs after the field initializers. So the empty
 * devices list is replaced, and the subscription, token and login fields get their values there.
 * AccountResponse reads status, errorMessage, isError and success to build its own result.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.ViewUtils2
import com.google.gson.annotations.SerializedName

class Account(devices: ArrayList<Device>, subscriptions: Subscription?, token: String, radiusLogin: String, radiusPassword: String) {
    @SerializedName("status")
    var status = ResponseStatus.OK

    @SerializedName("devices")
    var devices = ArrayList<Device>()

    @SerializedName("personal_servers")
    var personalServers: ArrayList<PersonalServerRecord> = ArrayList()

    @SerializedName("subscriptions")
    var generalSubscription: Subscription?

    @SerializedName("subscriptions_vip")
    var vipSubscription: Subscription? = null

    @SerializedName("coins")
    var coinsStatus: CoinsStatus? = null

    @SerializedName("trialTimerStatus")
    var trialTimerStatus: TrialTimerStatus? = null

    @SerializedName("invite_code")
    var inviteCode: Long? = null

    @SerializedName("error_code")
    var errorCode: Int? = null

    @SerializedName(value = "error", alternate = ["error_message"])
    var errorMessage: String? = null

    @SerializedName("user")
    var user: User? = null

    @SerializedName("token")
    var token: String?

    @SerializedName("login")
    var radiusLogin: String?

    @SerializedName("password")
    var radiusPassword: String?

    // Without a general subscription the account has no VIP status at all
    val vipStatus: VipStatus
        get() {
            if (generalSubscription == null) {
                return VipStatus.None
            }
            // If the VIP subscription is active, the result is Vip, even when the general one is
            // inactive. General needs the general subscription active and the VIP one not active.
            // If neither is active, the result is None.
            return if (ViewUtils2.orDefault(
                    generalSubscription?.subscriptionStatus?.isActive,
                    false
                ) && !ViewUtils2.orDefault(vipSubscription?.subscriptionStatus?.isActive, false)
            ) {
                VipStatus.General
            } else {
                if (ViewUtils2.orDefault(vipSubscription?.subscriptionStatus?.isActive, false)) VipStatus.Vip else VipStatus.None
            }
        }

    fun getApiError(): AccountApiError? {
        // A code with no matching entry gives null, and so does 0, because byCode skips NoError.
        return errorCode?.let { AccountApiError.byCode(it) }
    }

    /**
     * A user object is also required, so a reply with no error message but no user is not a
     * success.
     */
    val success: Boolean
        get() = user != null && !isError()

    fun isError(): Boolean {
        val message = errorMessage
        // Only errorMessage decides this; errorCode plays no part.
        return !(message == null || StringUtils.isBlank(message))
    }

    init {
        this.devices = devices
        this.generalSubscription = subscriptions
        this.token = token
        this.radiusLogin = radiusLogin
        this.radiusPassword = radiusPassword
    }
}
