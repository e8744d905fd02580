package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry
import kotlin.jvm.functions.Function5

/**
 * Function form of the YusoPayProvider constructor; each call builds a new instance with the five
 * arguments in order.
 */
class ViewModelConstructorRef : Function5<Context, IRemoteRepository, SettingsStore, IAppSettingRepository, ProcessingResultRegistry, YusoPayProvider> {
    override fun invoke(
        context: Context,
        remoteRepository: IRemoteRepository,
        settingsStore: SettingsStore,
        appSettingRepository: IAppSettingRepository,
        registry: ProcessingResultRegistry,
    ): YusoPayProvider {
        return YusoPayProvider(context, remoteRepository, settingsStore, appSettingRepository, registry)
    }
}
