/*
 * Links a Java class ID to its read-only and mutable Kotlin class IDs.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.name.ClassId

public data class PlatformMutabilityMapping(
    val javaClass: ClassId,
    val kotlinReadOnly: ClassId,
    val kotlinMutable: ClassId
)
