package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import kotlin.jvm.functions.Function5

/**
 * Function form of the PaymentProviderC constructor; each call builds a new instance with the five
 * arguments in order.
 */
internal class ViewModelConstructorRef : Function5<Context, IRemoteRepository, SettingsStore, IAppSettingRepository, ProcessingResultRegistry, PaymentProviderC> {
    override fun invoke(
        context: Context,
        remoteRepository: IRemoteRepository,
        settingsStore: SettingsStore,
        appSettingRepository: IAppSettingRepository,
        registry: ProcessingResultRegistry,
    ): PaymentProviderC {
        return PaymentProviderC(context, remoteRepository, settingsStore, appSettingRepository, registry)
    }
}
