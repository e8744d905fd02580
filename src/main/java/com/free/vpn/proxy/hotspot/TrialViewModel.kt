/*
 * Restores trial progress from the stored record, stores a new record when none exists, and wires
 * flows that react to trial state. The init order matters: remainingMillis and trialState are
 * restored before stateIn turns them into eagerly shared flows, and the recurrent-trial reset
 * checks state only after those flows exist. Trial state, subscription status and connection state
 * are then combined and passed to onTrialConditions, while every trial state change goes to
 * TrialRecordUpdater.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import com.free.vpn.proxy.hotspot.data.model.trial.TrialStoreRecord
import java.util.Calendar
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class TrialViewModel(
    settingsStore: AppConfigStore,
    appSettingsRepository: AppSettings,
    notificationSettingsStore: PushSettings,
    vpnConnectionProvider: VpnConnectionProvider
) : TrialStateManager(settingsStore, appSettingsRepository, notificationSettingsStore, vpnConnectionProvider) {

    val settingsStore = settingsStore
    val vpnConnectionProvider = vpnConnectionProvider
    override val connectionState: StateFlow<ButtonState> get() = vpnConnectionProvider.connectionState

    override fun disconnect() = vpnConnectionProvider.stopCascade()

    val trialStateFlow: StateFlow<Long>
    val dailyStateFlow: StateFlow<TrialSessionState>

    init {
        val record = settingsStore.trialRecord
        if (record != null) {
            // branches follow the declaration order of TrialState
            when (record.lastState.ordinal) {
                // An interrupted trial comes back as Idle with its unused time; for example, a
                // duration of 1,800,000 ms with 600,000 ms passed restores 1,200,000 ms.
                2, 3 -> {
                    val remaining = computeTrialDurationMillis() - record.trialTimePassed
                    remainingMillis.update { remaining }
                    trialState.update { it.copy(status = TrialState.Idle, remainingMillis = remaining) }
                }
                // An expired record (Expired or DailyExpired) restores zero remaining time with its status.
                4, 5 -> {
                    remainingMillis.update { 0L }
                    trialState.update { it.copy(status = record.lastState) }
                }
                else -> {}
            }
        }

        if (settingsStore.trialRecord == null) {
            // A first launch stores a record starting now, with state None, the resolved trial
            // type, zero time passed and a new session id.
            settingsStore.trialRecord = TrialStoreRecord(
                System.currentTimeMillis(),
                TrialState.None,
                resolveTrialType(),
                0L,
                null,
                newSessionId(),
                1
            )
        }

        // Eager sharing starts collecting at once, and the full trial duration is the value until
        // remainingMillis delivers its own.
        trialStateFlow = remainingMillis.stateIn(scope, SharingStarted.Eagerly, computeTrialDurationMillis())
        dailyStateFlow = trialState.stateIn(scope, SharingStarted.Eagerly, trialState.value)

        val trialVariant = loadTrialVariant()
        if (trialVariant?.type == TrialType.Recurrent) {
            val expireTime = settingsStore.trialRecord?.trialExpireTime
            // Without a stored expiry time the day check stays false, so no reset happens.
            var isNewDay = false
            if (expireTime != null) {
                // Both calendars are cut to midnight so only dates are compared; an expiry at any
                // time today or earlier makes isNewDay true, and an expiry dated tomorrow makes it
                // false.
                val expireDay = Calendar.getInstance().apply {
                    timeInMillis = expireTime
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val currentDay = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                isNewDay = currentDay.timeInMillis >= expireDay.timeInMillis
            }
            val isDailyExpired = getCurrentState().status == TrialState.DailyExpired
            // The reset needs both a DailyExpired status and an expiry dated today or earlier.
            if (isDailyExpired && isNewDay) {
                resetRecurrentTrial()
            }
        }

        // The cast gives SubscriptionCombineFunction the three-argument suspend form that combine
        // expects; it builds a Triple ordered as connection state, trial state, subscription
        // status.
        combine(dailyStateFlow, subscriptionStatus, connectionState,
            SubscriptionCombineFunction(null) as suspend (TrialSessionState, SubscriptionStatus, ButtonState) -> Triple<ButtonState, TrialSessionState, SubscriptionStatus>)
            .onEach(::onTrialConditions)
            .launchIn(scope)

        // Every trial state emitted, including the current one when collection starts, is passed
        // to TrialRecordUpdater.
        dailyStateFlow
            .onEach(TrialRecordUpdater(this)::update)
            .launchIn(scope)
    }
}
