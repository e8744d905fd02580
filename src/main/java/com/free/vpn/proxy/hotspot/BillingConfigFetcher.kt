/*
 * Builds a billing-config request from test-mode-dependent market and processing names plus the
 * API base URLs and current time, retries it up to once per URL, and unwraps the successful
 * attempt's value as BillingConfig.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.BillingConfig

// Billing config fetcher
class BillingConfigFetcher(private val repository: ConfigInitializer) {
    suspend fun fetch(): Result<BillingConfig> {
        val marketName = if (LocaleUtils.isTestMode()) "test" else "seo"
        val baseUrls = LocaleUtils.getApiUrls()
        val processings = if (LocaleUtils.isTestMode()) "TestProcessings" else "billing_v2"
        val timestamp = System.currentTimeMillis()
        val request = BillingConfigRequest(baseUrls, repository, processings, marketName, timestamp, null)
        // One attempt per configured base URL
        val result = DimensionUtils.retryTimes(baseUrls.size, block = request)
        // A successful result must carry an AttemptResult holding a BillingConfig, or the casts
        // throw; failures pass through map unchanged.
        return result.map { (it as AttemptResult).value as BillingConfig }
    }
}
