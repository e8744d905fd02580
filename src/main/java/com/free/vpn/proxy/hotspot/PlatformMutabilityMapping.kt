package com.free.vpn.proxy.hotspot

/**
 * Maps one Java class to its Kotlin read-only and mutable counterparts.
 */
public data class PlatformMutabilityMapping(
    val javaClass: ClassId,
    val kotlinReadOnly: ClassId,
    val kotlinMutable: ClassId
)
