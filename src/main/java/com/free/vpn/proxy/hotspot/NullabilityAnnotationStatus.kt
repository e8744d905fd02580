/*
 * Holds report levels before and after a Kotlin version; the version defaults to 1.0, and the
 * after level defaults to the before level.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

data class NullabilityAnnotationStatus(
    val reportLevelBefore: ReportLevel,
    val sinceVersion: KotlinVersion? = KotlinVersion(1, 0),
    val reportLevelAfter: ReportLevel = reportLevelBefore
) {
    override fun toString(): String {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=$reportLevelBefore, sinceVersion=$sinceVersion, reportLevelAfter=$reportLevelAfter)"
    }
    
    companion object {
        /**
         * DEFAULT is STRICT on both sides, because reportLevelAfter copies reportLevelBefore.
         */
        val DEFAULT = NullabilityAnnotationStatus(reportLevelBefore = ReportLevel.STRICT)
    }
}
