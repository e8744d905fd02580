/*
 * Analytics event that flattens one user action and its context into a single string map:
 * attribution and test parameters, account subscription and identity, vip logic, screen and
 * session metrics. createParams fills the map in a fixed order, and a later put overwrites an
 * earlier key. getLogString reads the same map back, drops blank values and sorts the lines.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics

import androidx.annotation.Keep
import com.free.vpn.proxy.hotspot.data.model.analytics.app_session.AppSession
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.UserAction
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.safeArg
import com.ig.analytics.sdk.model.MEvent

@Keep
class UserActionEvent(
    val userAction: UserAction,
    val screen: UserAction.Screen?,
    val attributionParams: Map<String, String>,
    val testParams: Map<String, String>,
    val appSession: AppSession,
    val userAccount: Account?,
    val vipLogic: String,
) : MEvent("UserActionEvent", System.currentTimeMillis()) {
    override fun getProject(): Int = 620

    override fun getQuery(): String = "metric=UserActionsAndroid&value=1"

    override fun createParams(): MutableMap<String, String> {
        return super.createParams().apply {
            put(K_ACTION_GROUP, userAction.actionGroup)
            put(K_ACTION, userAction.actionName)

            // These maps are added after the action keys, so any that holds action or actionGroup
            // replaces those values; on a shared key, userAction.params beats testParams, which
            // beats attributionParams.
            putAll(attributionParams)
            putAll(testParams)
            putAll(userAction.params)

            // A null account or missing subscription gives an empty productId and the NONE status,
            // so both keys are always present.
            put(K_SUBSCRIPTION, userAccount?.generalSubscription?.productId ?: "")
            put(
                K_SUBSCRIPTION_STATUS,
                (userAccount?.generalSubscription?.subscriptionStatus ?: SubscriptionStatus.NONE).name
            )

            put(K_USER_EMAIL, (userAccount?.user?.email).safeArg())
            put(K_USER_PHONE, (userAccount?.user?.phone).safeArg())
            put(K_USER_TOKEN, (userAccount?.user?.token).safeArg())
            put(K_ORDER_REF, (userAccount?.generalSubscription?.orderRef).safeArg())

            put(K_VIP_LOGIC, vipLogic)

            // The key is added only when a screen is set; inside the inner apply, name refers to
            // the screen's name.
            this@UserActionEvent.screen?.apply {
                put(K_SCREEN, name)
            }

            // Session metrics go last and overwrite every earlier key they share.
            putAll(appSession.getMetricParams())
        }
    }

    override fun getLogString(): String = buildString {
        append("UserActionEvent:\n")
        // For example, action=tap with an empty email prints only action=tap under the header,
        // since whole key=value strings are sorted.
        append(
            createParams()
                .filterValues { it.isNotBlank() }
                .map { "${it.key}=${it.value}" }
                .sorted()
                .joinToString(separator = "\n")
        )
    }

    companion object {
        private const val K_SCREEN = "screen"

        private const val K_ACTION_GROUP = "actionGroup"
        private const val K_ACTION = "action"

        private const val K_SUBSCRIPTION = "subscription"
        private const val K_SUBSCRIPTION_STATUS = "subscriptionStatus"

        private const val K_USER_EMAIL = "email"
        private const val K_USER_PHONE = "phone"
        private const val K_USER_TOKEN = "userToken"
        private const val K_ORDER_REF = "orderRef"

        private const val K_VIP_LOGIC = "vipLogic"
    }
}
