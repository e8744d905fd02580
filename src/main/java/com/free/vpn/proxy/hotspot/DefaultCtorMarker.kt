/*
 * Wraps a nullable DefaultConstructorMarker argument without storing it.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultCtorMarker(marker: DefaultConstructorMarker?) {
}
