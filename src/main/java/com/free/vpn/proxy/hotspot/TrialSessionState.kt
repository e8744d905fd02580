package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import java.util.concurrent.TimeUnit

/**
 * One trial session as the trial controller holds it: its status, the daily mode of a recurrent
 * trial (None, DailyNone after a day's reset), the trial type, the unused time and the full
 * duration, and when the trial ran out.
 */
data class TrialSessionState(
    val status: TrialState = TrialState.None,
    val dailyMode: TrialState = TrialState.None,
    val type: TrialType? = null,
    val remainingMillis: Long = 0L,
    val durationMillis: Long = 0L,
    val expireTime: Long? = null,
) {
    val hoursDuration: Long get() = TimeUnit.MILLISECONDS.toHours(durationMillis)

    fun isActive(): Boolean = status == TrialState.Active

    fun isActiveOrIdle(): Boolean = isActive() || status == TrialState.Idle

    /** The trial was never used yet. */
    fun canShowTrialPrompt(): Boolean = status == TrialState.None

    /** Running, or used up: connecting no longer starts or resumes it. */
    fun isTrialStarted(): Boolean =
        status == TrialState.Active || status == TrialState.Expired || status == TrialState.DailyExpired

    /** No trial was started yet (or today's daily trial is still unused). */
    fun canStartTrial(): Boolean = status == TrialState.None || status == TrialState.DailyNone
}
