package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps the trial session: the time left counts down while the VPN is connected on a trial
 * subscription (or on an expired one with a recurrent trial), pauses when it disconnects, and
 * ends the session (and the connection) when no time is left.
 */
abstract class TrialStateManager(
    private val store: AppConfigStore,
    private val settings: AppSettings,
    pushSettings: PushSettings,
    vpn: ConnectionProvider,
) {
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    var timerJob: Job? = null
    val remainingMillis = MutableStateFlow(computeTrialDurationMillis())
    val trialState = MutableStateFlow(
        TrialSessionState(type = resolveTrialType(), remainingMillis = remainingMillis.value, durationMillis = remainingMillis.value)
    )
    abstract val connectionState: StateFlow<ButtonState>
    val subscriptionStatus: StateFlow<SubscriptionStatus> get() = (settings as AppSettingsEditor).getSubscriptionStatusFlow()

    /** Ends the VPN connection once the trial time is used up. */
    protected abstract fun disconnect()

    fun getCurrentState(): TrialSessionState = trialState.value

    fun updateTrialState(block: TrialSessionState.() -> TrialSessionState) = trialState.update { it.block() }

    fun loadTrialVariant(): TrialVariant? = store.trialVariant

    fun resolveTrialType(): TrialType = loadTrialVariant()?.type ?: TrialType.Default

    fun isRecurrentTrialActive(): Boolean = getCurrentState().type == TrialType.Recurrent

    fun isTrialActive(): Boolean = getCurrentState().isActive()

    /** The sandbox's session duration when set, else the variant's minutes; plus minutes won on the wheel. */
    fun computeTrialDurationMillis(): Long {
        val base = store.trialSessionDuration.takeIf { it > 0 }
            ?: TimeUnit.MINUTES.toMillis(loadTrialVariant()?.options?.trialDurationMinutes ?: 5L)
        return base + TimeUnit.MINUTES.toMillis(store.trialExtraMinutes)
    }

    /** The full duration less the time the stored record says was used. */
    fun calculateTrialTimeLeft(): Long =
        (computeTrialDurationMillis() - (store.trialRecord?.trialTimePassed ?: 0L)).coerceAtLeast(0L)

    /** Time left decides the status: none left ends the session, some left makes an ended one usable again. */
    fun statusForTimeLeft(state: TrialSessionState): TrialState = when {
        remainingMillis.value <= 0L -> if (state.type == TrialType.Recurrent) TrialState.DailyExpired else TrialState.Expired
        state.status == TrialState.Expired || state.status == TrialState.DailyExpired -> TrialState.Idle
        else -> state.status
    }

    /** A new day of a recurrent trial: the full daily time again. */
    fun resetRecurrentTrial() {
        val full = computeTrialDurationMillis()
        remainingMillis.value = full
        updateTrialState { copy(status = TrialState.Idle, dailyMode = TrialState.DailyNone, remainingMillis = full, expireTime = null) }
    }

    /** Starts or pauses the countdown as the connection, the subscription and the session state imply. */
    fun onTrialConditions(conditions: Triple<ButtonState, TrialSessionState, SubscriptionStatus>) {
        val (button, session, subscription) = conditions
        val trialAllowed = subscription.isTrial || (subscription.isExpired && session.type == TrialType.Recurrent)
        val counting = trialAllowed && button == ButtonState.Connected && remainingMillis.value > 0L &&
            session.status != TrialState.Expired && session.status != TrialState.DailyExpired
        if (counting && timerJob?.isActive != true) {
            updateTrialState { copy(status = TrialState.Active, dailyMode = TrialState.None) }
            timerJob = scope.launch { countDown() }
        } else if (!counting && timerJob?.isActive == true) {
            timerJob?.cancel()
            if (session.status == TrialState.Active) updateTrialState { copy(status = TrialState.Idle) }
        }
    }

    private suspend fun CoroutineScope.countDown() {
        while (isActive && remainingMillis.value > 0L) {
            delay(1000L)
            val left = (remainingMillis.value - 1000L).coerceAtLeast(0L)
            remainingMillis.value = left
            updateTrialState { copy(remainingMillis = left) }
        }
        if (remainingMillis.value <= 0L) {
            updateTrialState { copy(status = statusForTimeLeft(this), expireTime = System.currentTimeMillis()) }
            disconnect()
        }
    }
}
