package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.trial.TrialStoreRecord

/**
 * Helper class that handles trial record updates.
 */
class TrialRecordUpdater(
    private val owner: TrialViewModel,
) {
    /**
     * Updates the trial record based on the current state.
     */
    suspend fun update(scope: TrialSessionState) {
        // Does nothing when there is no current trial record; otherwise the helper's result
        // replaces it.
        owner.settingsStore.trialRecord?.let { trialRecord ->
            owner.settingsStore.trialRecord =
                CaseDispatchLambda2(8, owner, scope)(trialRecord) as TrialStoreRecord
        }
    }
}
