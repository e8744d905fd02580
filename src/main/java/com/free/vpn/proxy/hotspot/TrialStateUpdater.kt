/*
 * Reduces a trial session state by kind: 0 refreshes the status and sets daily mode to DailyNone,
 * 1 refreshes type and status, and any other kind refreshes both and sets daily mode to None.
 */
package com.free.vpn.proxy.hotspot

class TrialStateUpdater(
    private val source: TrialStateManager,
    private val kind: Int,
) : (TrialSessionState) -> TrialSessionState {
    override fun invoke(state: TrialSessionState): TrialSessionState = when (kind) {
        0 -> state.copy(status = source.statusForTimeLeft(state), dailyMode = TrialState.DailyNone)
        1 -> state.copy(type = source.resolveTrialType(), status = source.statusForTimeLeft(state))
        else -> state.copy(type = source.resolveTrialType(), status = source.statusForTimeLeft(state), dailyMode = TrialState.None)
    }
}
