/*
 * Works as a five-argument function reference to the ProxyPayProcessingProvider constructor, so it
 * can be passed wherever a factory of that shape is expected. invoke forwards the context, remote
 * repository, settings store, app setting repository and result registry in that order.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 5 and the constructor signature given to FunctionReferenceImpl list the parameters in the
 * same order that invoke uses.
 */
object RepositoryConstructorRef : FunctionReferenceImpl(5, ProxyPayProcessingProvider::class.java, "<init>", "<init>(Landroid/content/Context;Lcom/free/vpn/proxy/hotspot/domain/remote/IRemoteRepository;Lcom/free/vpn/proxy/hotspot/data/storage/SettingsStore;Lcom/free/vpn/proxy/hotspot/domain/storage/IAppSettingRepository;Lcom/free/vpn/proxy/hotspot/domain/feature/billing/ProcessingResultRegistry;)V", 0), Function5<Context, IRemoteRepository, SettingsStore, IAppSettingRepository, ProcessingResultRegistry, Any?> {
    override fun invoke(p1: Context, p2: IRemoteRepository, p3: SettingsStore, p4: IAppSettingRepository, p5: ProcessingResultRegistry): ProxyPayProcessingProvider {
        return ProxyPayProcessingProvider(p1, p2, p3, p4, p5)
    }
}
