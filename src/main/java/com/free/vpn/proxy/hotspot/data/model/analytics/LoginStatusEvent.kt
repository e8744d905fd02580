/*
 * Reports the outcome of a login attempt as an analytics event, together with the launch count, an
 * optional login, token and message, and the account endpoint used. createParams writes only the
 * optional fields that are not empty and files the login under either a phone key or an email key.
 * getLogString prints that same map.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import android.text.TextUtils
import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiEndpointType
import com.ig.analytics.sdk.model.MEvent

class LoginStatusEvent(
    val status: String,
    val launchCounter: Int,
    var login: String = "",
    var token: String = "",
    var method: AccountApiEndpointType = AccountApiEndpointType.UNDEFINED,
    var message: String = "",
) : MEvent("LoginStatusEvent", System.currentTimeMillis()) {

    /**
     * The private KEY_ constants name the parameters that are sent. The public strings are status
     * and error texts that callers can use, and their exact spelling is what reaches the metric.
     */
    companion object {
        private const val KEY_STATUS = "status"
        private const val KEY_LAUNCH_COUNT = "numberLaunch"
        private const val KEY_TOKEN = "token"
        private const val KEY_EMAIL = "emailField"
        private const val KEY_MESSAGE = "message"
        private const val KEY_METHOD = "method"

        const val SUCCESS_EVENT = "success"
        const val EVENT_SUCCESS_TOKEN = "Success Token"
        const val EVENT_TOKEN_RECEIVED = "Token Received From BRANCH"

        const val ERROR_EVENT_WRONG_EMAIL = "Wrong e-mail"
        const val ERROR_EVENT_INCORRECT = "EmailorPasswordIncorrect"
        const val ERROR_EVENT_TIMEOUT = "The request timed out."
        const val ERROR_EVENT_PASS_WHITESPACES = "Please remove space from your password"
        const val ERROR_EVENT_EMPTY_EMAIL = "E-mail can't be empty"
        const val ERROR_EVENT_EMPTY_PASS = "Password can't be empty"
        const val ERROR_EVENT_SHORT_PASS = "Password must be at least 6 characters"
        const val ERROR_EVENT_ERROR_TOKEN = "Fail Token"
    }

    override fun createParams(): MutableMap<String, String?> {
        return super.createParams().also { p ->
            p[KEY_STATUS] = status
            p[KEY_LAUNCH_COUNT] = launchCounter.toString()
            // When StringUtils.isEmpty reports the login as empty, the first let yields null, so
            // neither the phone key nor the email key is written.
            login
                .let {
                    if (StringUtils.isEmpty(it)) null else it
                }
                ?.let {
                    // A digits-only login is reported as a phone number
                    val key = if (TextUtils.isDigitsOnly(it)) "phone" else KEY_EMAIL
                    p[key] = it
                }
            // Token and message keys are left out entirely, not sent blank, when they are empty.
            if (!StringUtils.isEmpty(token)) {
                p[KEY_TOKEN] = token
            }
            if (!StringUtils.isEmpty(message)) {
                p[KEY_MESSAGE] = message
            }
            // method is always sent; it is UNDEFINED when the caller never set it.
            p[KEY_METHOD] = method.name
        }
    }

    override fun getLogString(): String {
        return buildString {
            append("Event: LoginStatus\n")
            createParams().forEach { (k, v) -> append("$k: $v\n") }
        }
    }

    override fun getProject(): Int {
        return 620
    }

    override fun getQuery(): String {
        return "metric=LoginStatusNew&value=1"
    }

}
