/*
 * Property reference to WatchAdUiState's loadingMessage, for reading it from any state instance.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.utils.TextData
import kotlin.reflect.KProperty1

val loadingMessageProperty: KProperty1<WatchAdUiState, TextData?> = WatchAdUiState::loadingMessage
