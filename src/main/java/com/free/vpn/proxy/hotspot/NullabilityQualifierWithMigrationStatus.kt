package com.free.vpn.proxy.hotspot

/**
 * Equality and copy take both the qualifier and the warning flag into account.
 */
data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityKind,
    val isForWarningOnly: Boolean
)
