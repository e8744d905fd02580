package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Stateless holder; the marker argument is ignored.
 */
public class SyntheticConstructorHolder(marker: DefaultConstructorMarker?)
