/*
 * Maps each Processing type to a constructor with one shared signature. A caller can therefore
 * build any listed provider from the same five arguments: context, payment API, settings store,
 * app settings and result registry.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.domain.feature.billing.BaseProcessingProvider
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry

/** The provider class that serves each processing (GatewayPay is built by the manager itself). */
object ProviderRegistry {
    /**
     * Looking up a Processing that is not a key gives null. Dalizf needs the concrete
     * AppSettingsImpl, so its lambda casts the settings argument. Any other AppSettings
     * implementation passed there throws ClassCastException.
     */
    val factories: Map<Processing, (Context, PaymentApi, SettingsStore, AppSettings, ProcessingResultRegistry) -> BaseProcessingProvider> =
        mapOf(
            Processing.RCPay to ::RcPayProcessingProvider,
            Processing.Yusopay to ::PaymentProviderC,
            Processing.XiguaPay to ::XiguapayProcessingProvider,
            Processing.ProxyPay to ::ProxyPayProcessingProvider,
            Processing.XXPay to ::XXPayProcessingProvider,
            Processing.WebDirect to ::WebDirectProcessingProvider,
            Processing.Dalizf to { context, remote, store, settings, registry ->
                DalizfProcessingProvider(context, remote, store, settings as AppSettingsImpl, registry)
            },
            Processing.Web to ::WebProcessingProvider,
            Processing.Backend to ::FuturraBackProvider,
        )
}
