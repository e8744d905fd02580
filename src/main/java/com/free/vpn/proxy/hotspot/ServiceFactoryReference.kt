/*
 * Singleton function object building a DalizfProcessingProvider from five dependencies. The
 * settings repository is cast to AppSettingsImpl, so any other IAppSettingRepository
 * implementation throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry

object ServiceFactoryReference : (Context, IRemoteRepository, SettingsStore, IAppSettingRepository, ProcessingResultRegistry) -> DalizfProcessingProvider {
    override fun invoke(
        p0: Context,
        p1: IRemoteRepository,
        p2: SettingsStore,
        p3: IAppSettingRepository,
        p4: ProcessingResultRegistry
    ): DalizfProcessingProvider {
        return DalizfProcessingProvider(p0, p1, p2, p3 as AppSettingsImpl, p4)
    }
}
