/*
 * Constructor reference object of arity five that builds a WebProcessingProvider from a context, a
 * payment API, a settings store, app settings and a processing result registry.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.FunctionReferenceImpl

object ContextRepositoryFactory : FunctionReferenceImpl(
    5,
    WebProcessingProvider::class.java,
    "<init>",
    "<init>(Landroid/content/Context;Lcom/free/vpn/proxy/hotspot/domain/remote/IRemoteRepository;Lcom/free/vpn/proxy/hotspot/data/storage/SettingsStore;Lcom/free/vpn/proxy/hotspot/domain/storage/IAppSettingRepository;Lcom/free/vpn/proxy/hotspot/domain/feature/billing/ProcessingResultRegistry;)V",
    0
), Function5<Context, PaymentApi, SettingsStore, AppSettings, ProcessingResultRegistry, Any?> {
    /**
     * Passes its five arguments to the constructor unchanged and in the same order. The return
     * type narrows the Function5 result from Any? to WebProcessingProvider.
     */
    override fun invoke(
        context: Context,
        remoteRepository: PaymentApi,
        settingsStore: SettingsStore,
        settings: AppSettings,
        registry: ProcessingResultRegistry
    ): WebProcessingProvider {
        return WebProcessingProvider(context, remoteRepository, settingsStore, settings, registry)
    }
}
