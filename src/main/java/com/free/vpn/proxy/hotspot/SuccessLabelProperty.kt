/*
 * Property reference to AccountErrorState's successLabel, for reading it from any state instance.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.utils.TextData
import kotlin.reflect.KProperty1

val SuccessLabelProperty: KProperty1<AccountErrorState, TextData?> = AccountErrorState::successLabel
