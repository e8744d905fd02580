/*
 * Declares a class whose constructor accepts an optional DefaultConstructorMarker.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.DefaultConstructorMarker

public class ConstructorMarkerHolder(markerObject: DefaultConstructorMarker?)
