/*
 * Sends the push token and platform to the config API, building the endpoint from the app id's
 * base URL plus the applicationConfigs path.
 */
package com.free.vpn.proxy.hotspot

class PushNotificationsConfigAction(
    val repository: ConfigInitializer,
    private val appId: String,
    private val pushToken: String,
    private val platform: String
) {

    suspend operator fun invoke() = repository.configApi.pushNotificationsConfig(
        appId.toBaseUrl().concatTwo("rest/applicationConfigs/config"),
        pushToken,
        platform
    )
}
