package com.free.vpn.proxy.hotspot

class TrialStateUpdater(
    private val source: TrialStateManager,
    private val kind: Int,
) : (TrialSessionState) -> TrialSessionState {
    override fun invoke(state: TrialSessionState): TrialSessionState = when (kind) {
        0 -> state.copy(trialState = source.trialState(), dailyState = TrialState.DailyNone)
        1 -> state.copy(trialData = source.trialType(), trialState = source.trialState())
        else -> state.copy(trialData = source.trialType(), trialState = source.trialState(), dailyState = TrialState.None)
    }
}
