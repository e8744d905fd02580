package com.free.vpn.proxy.hotspot

/**
 * Status of the trial session, as kept in the stored trial record (TrialStoreRecord.lastState).
 * TrialViewModel reads the stored status by ordinal: Idle and Active (2, 3) resume with the unused
 * time, Expired (4) restores an expired trial.
 */
enum class TrialState {
    None,
    DailyNone,
    Idle,
    Active,
    Expired,
    DailyExpired,
}
