/*
 * Declares a class whose sole constructor takes a DefaultConstructorMarker without storing it.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder2(marker: DefaultConstructorMarker)
