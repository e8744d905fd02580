/*
 * Syncs push configuration over the stored API URLs; test mode switches both source and directory
 * names, and the URL count is passed to the retry helper.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.atomic.AtomicLong

suspend fun ConfigInitializer.syncPushConfig(): Result<Any?> {
    val postback = AtomicLong(System.currentTimeMillis())
    val apiUrls = ConfigStore.getApiUrls()
    val source = if (ConfigStore.isTestMode()) "test" else "seo"
    val dir = if (ConfigStore.isTestMode()) "testPushConf" else "pushConf"

    val dispatchers2 = apiUrls.size
    return DimensionUtils.retrying(dispatchers2, 0.0) {
        apiUrls.dispatchers(this@syncPushConfig, dir, source, postback)
    }

}
