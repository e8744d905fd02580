/*
 * Pairs JSR-305 settings with a report-level lookup for annotation names; DEFAULT derives its
 * settings from the nullability defaults and the running Kotlin version.
 */
package com.free.vpn.proxy.hotspot

import kotlin.KotlinVersion

internal class JavaTypeEnhancementState(
    @JvmField val jsr305: Jsr305Settings,
    @JvmField val getReportLevelForAnnotation: (QualifiedName) -> ReportLevel
) {
    /**
     * Fixed at construction: true when the settings ignore everything or the JSR-305 annotation
     * name itself resolves to IGNORE.
     */
    @JvmField
    val isDisabled: Boolean = jsr305.allIgnored ||
        getReportLevelForAnnotation(NullabilityDefaults.jsr305AnnotationName) == ReportLevel.IGNORE

    override fun toString(): String = "JavaTypeEnhancementState(jsr305=$jsr305, getReportLevelForAnnotation=$getReportLevelForAnnotation)"

    companion object {
        @JvmField
        val DEFAULT: JavaTypeEnhancementState = run {
            val configuredKotlinVersion = KotlinVersion.CURRENT
            val defaults = NullabilityDefaults.jsr305Defaults
            val sinceVersion = defaults.sinceVersion
            // The "after" level applies once the configured version has reached the defaults' version
            val globalReportLevel = if (sinceVersion != null && sinceVersion <= configuredKotlinVersion) {
                defaults.reportLevelAfter
            } else {
                defaults.reportLevelBefore
            }
            // A WARN global level leaves the migration level unset; any other level is reused as
            // the migration level.
            val migrationLevel = if (globalReportLevel == ReportLevel.WARN) null else globalReportLevel
            JavaTypeEnhancementState(
                Jsr305Settings(globalReportLevel, migrationLevel),
                ::DEFAULT_REPORT_LEVEL_PROVIDER
            )
        }
    }
}
