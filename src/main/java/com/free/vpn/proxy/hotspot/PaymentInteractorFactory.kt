/*
 * A singleton function object that builds a WebDirectProcessingProvider from a context, payment
 * API, settings store, app settings and result registry, passing each argument straight through.
 * Its function type has the same five parameters that ProcessingManagerImpl passes to each
 * ProviderRegistry factory.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry

object PaymentInteractorFactory :
    (Context, PaymentApi, SettingsStore, AppSettings, ProcessingResultRegistry) -> WebDirectProcessingProvider {
    override operator fun invoke(
        context: Context,
        remoteRepository: PaymentApi,
        storeSettingsRepository: SettingsStore,
        appSettingsRepository: AppSettings,
        registry: ProcessingResultRegistry,
    ): WebDirectProcessingProvider {
        return WebDirectProcessingProvider(
            context,
            remoteRepository,
            storeSettingsRepository,
            appSettingsRepository,
            registry,
        )
    }
}
