package com.free.vpn.proxy.hotspot

import org.json.JSONObject

/** Reads the crash-report settings JSON (VariantHelper.parseSettings). */
interface SettingsParser {
    fun parseSettings(variant: VariantHelper, data: JSONObject): SettingsData
}

/** The crash-report settings: when they expire, the session limits, the feature flags and the on-demand upload pacing. */
data class SettingsData(
    val expiresAtMillis: Long,
    val sessionData: ExceptionLimits,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)

/** Session limits: custom exception events kept per session, complete sessions kept, sessions sent per upload. */
data class ExceptionLimits(
    val maxCustomExceptionEvents: Int,
    val maxCompleteSessionsCount: Int,
    val maxSessionsPerUpload: Int,
)

/** Which crash data is collected. */
data class FeatureFlags(
    val collectReports: Boolean,
    val collectAnrs: Boolean,
    val collectBuildIds: Boolean,
)
