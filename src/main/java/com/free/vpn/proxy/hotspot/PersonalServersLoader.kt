/*
 * Loads the personal servers screen config through CoroutineUtils.asyncMapFirst, giving it the
 * number of API URLs and a ServerFetchAction. It then casts the config held in the successful
 * Result.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersScreenConfig
import java.util.concurrent.atomic.AtomicLong

class PersonalServersLoader(private val configInitializer: ConfigInitializer) {

    suspend fun loadPersonalServers(): Result<PersonalServersScreenConfig?> {
        // The purpose string sent with the fetch is test in test mode and seo otherwise.
        val purpose = if (LocaleUtils.isTestMode()) "test" else "seo"
        val start = System.currentTimeMillis()
        val startTime = AtomicLong(start)
        val apiUrls = LocaleUtils.getApiUrls()

        val found = CoroutineUtils.asyncMapFirst(
            apiUrls.size,
            block = ServerFetchAction(apiUrls, configInitializer, purpose, startTime, null)
        )

        return found.map { it.config as PersonalServersScreenConfig? }
    }

}
