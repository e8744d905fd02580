/*
 * Fetches the FAQ config with one attempt per API URL, sharing a timestamp log key across attempts
 * and passing a test tag when test mode is on.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.atomic.AtomicLong

class FetchConfigAction(private val repository: ConfigInitializer) {

    suspend fun invoke(): Result<Any?> {
        val logKey = AtomicLong(System.currentTimeMillis())
        val urls = LocaleUtils.getApiUrls()
        val testTag = if (LocaleUtils.isTestMode()) "test" else ""
        val attempts = urls.size
        val action = FetchFaqConfigSuspend(urls, repository, testTag, logKey)
        return DimensionUtils.retryTimes(attempts, block = action::fetchFaqConfig)
    }
}
