/*
 * Exposes the BillingProcessor constructor as a function value that takes a context, repositories,
 * a settings store and a result registry and returns Any.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

import com.free.vpn.proxy.hotspot.domain.feature.billing.ProcessingResultRegistry

typealias ComponentConstructorRef =
        (Context, IRemoteRepository, SettingsStore, IAppSettingRepository, ProcessingResultRegistry) -> Any

val componentConstructorRef: ComponentConstructorRef = ::BillingProcessor
