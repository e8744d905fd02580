/*
 * Pairs a nullability qualifier with an isForWarningOnly flag; as a data class, equality compares
 * both fields.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier as NullabilityKind

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityKind,
    val isForWarningOnly: Boolean
)
