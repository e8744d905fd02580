/*
 * Requests the tutorial config for the given locale from a config path joined onto the base URL.
 */
package com.free.vpn.proxy.hotspot

class TutorialConfigCoroutine(
    private val repository: ConfigInitializer,
    private val baseUrl: String,
    private val locale: String
) {
    suspend fun invoke() = repository.configApi.getTutorialConfig(
        baseUrl.ensureEndsWithSlash().concatTwo("rest/applicationConfigs/config"),
        locale = locale
    )
}
