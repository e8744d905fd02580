/*
 * Stored snapshot of one trial: its start time, last state, type, elapsed time, optional expiry
 * and session counters.
 */
package com.free.vpn.proxy.hotspot.data.model.trial

import com.free.vpn.proxy.hotspot.TrialState
import com.free.vpn.proxy.hotspot.data.model.config.TrialType

data class TrialStoreRecord(
    val startTime: Long,
    val lastState: TrialState,
    val trialType: TrialType,
    val trialTimePassed: Long,
    val trialExpireTime: Long?,
    val sessionID: String,
    val sessionCount: Int
) {
    /**
     * Only TrialType.Recurrent counts; every other type gives false.
     */
    fun isRecurrent(): Boolean {
        return trialType == TrialType.Recurrent
    }
}
