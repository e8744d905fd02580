/*
 * Drives the spin-wheel screen: it builds the wheel's prize list from the config variant, the
 * free-spin count and the trial flag, keeps coin and free-spin counts in WheelState, and settles a
 * won prize. Each state change goes through updateState on an immutable copy. Rebuilding the prize
 * list is triggered by the subscription status flow in init. When a prize is won, minute rewards
 * extend the trial locally and other prizes are registered on the backend. Either way, the spin is
 * then paid with a free spin or one coin, and failures go to WheelErrorHandler with code 0 or 1.
 */
package com.free.vpn.proxy.hotspot.ui.wheel

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsEditor
import com.free.vpn.proxy.hotspot.generateOrderRef
import com.free.vpn.proxy.hotspot.R
import com.free.vpn.proxy.hotspot.TextResource
import com.free.vpn.proxy.hotspot.CoinsStatusLambda
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.EmptyStateFactory
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.TrialStateManager
import com.free.vpn.proxy.hotspot.TrialStateUpdater
import com.free.vpn.proxy.hotspot.WheelErrorHandler
import com.free.vpn.proxy.hotspot.WheelState
import com.free.vpn.proxy.hotspot.applyAccountResponse
import com.free.vpn.proxy.hotspot.matchesPattern
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.removePattern
import com.free.vpn.proxy.hotspot.ui.StateViewModel
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SpinAction
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.CoinsStatus
import io.reactivex.Single
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.config.SpinItem
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfigVariant
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import java.util.Collections

/**
 * VM exposing wheel items and spin logic.
 * Reads the spin wheel config variant from the settings store.
 * Only state holders and logic (no UI dependencies).
 */
class WheelFragmentVM(
    val settingsStore: SettingsStore,
    private val appSettings: AppSettings,
    private val trialSessionController: TrialStateManager
) : StateViewModel<WheelState>(EmptyStateFactory) {

    /**
     * Number of free spins used during this ViewModel's lifetime. It is incremented before it is
     * reported, so the first free spin is logged as 1.
     */
    private var freeCoinsUsed: Int = 0

    /**
     * This is read once, at construction, so later changes to the store's variant do not reach
     * this ViewModel.
     */
    private val spinWheelConfig: SpinWheelConfigVariant? =
        settingsStore.spinWheelConfigVariant
    /**
     * The getter re-reads the settings on every access, so initSpinItems always uses the current
     * trial flag.
     */
    private val subscriptionsStatus: SubscriptionStatus
        get() = appSettings.getSubscriptionStatus()
    val freeCoinsCount: Long
        get() = settingsStore.freeSpins

    init {
        // Observe subscription status changes
        (appSettings as AppSettingsEditor)
            .getSubscriptionStatusFlow()
            .distinctUntilChangedBy { it }
            .onEach { initSpinItems() }
            .launchIn(viewModelScope)
        // stateIn seeds the free-spin flow with the current stored count, so combine can emit once
        // the coin flow has also emitted, without waiting for a new free-spin value.
        combine(
            appSettings.getCoinsStatusFlow(),
            settingsStore.freeSpinsFlow.stateIn(
                settingsStore.scope,
                SharingStarted.WhileSubscribed(),
                settingsStore.freeSpins
            ),
            CoinsStatusLambda(null) as suspend (CoinsStatus?, Long) -> Pair<CoinsStatus?, Long>
        )
            .onEach { (coins, free) -> updateState { copy(coins = coins?.amount, freeCoins = free.toInt()) } }
            .launchIn(viewModelScope)
    }

    fun initSpinItems() {
        val list = mutableListOf<SpinItem>()
        // While free spins remain, only spinItemsFree goes on the wheel, in config order.
        // Otherwise the general items come first, then the trial or paid items. For example,
        // general [A, B] with trial [C] gives [A, B, C]. A missing config yields empty lists.
        val randomList = if (settingsStore.isFreeCoinsAvailable()) {
            spinWheelConfig?.spinItemsFree ?: emptyList()
        } else {
            // This adds to list before randomList is appended, which is why the general items
            // lead.
            spinWheelConfig?.spinItemsGeneral?.let { list.addAll(it) }
            if (subscriptionsStatus.isTrial) spinWheelConfig?.spinItemsTrial ?: emptyList()
            else spinWheelConfig?.spinItemsPayed ?: emptyList()
        }
        list.addAll(randomList)
        if (!settingsStore.isFreeCoinsAvailable() && spinWheelConfig?.shuffleList.orDefault(false)) {
            Collections.shuffle(list)
        }
        // Wraps the items in a new ArrayList so the state does not hold the local mutable list.
        updateState { copy(spinItems = ArrayList(list)) }
    }

    fun onSpinGained(spinItem: SpinItem) {
        // Both flags are taken before any decrement, so they describe the spin being settled. With
        // one free spin left, both are true and the ended dialog is requested.
        val isFreeCoinsSpin = freeCoinsCount > 0
        val isLastFreeCoinsSpin = freeCoinsCount == 1L

        // updater is true when the spin must be paid with a coin.
        val updater = if (isFreeCoinsSpin) {
            freeCoinsUsed++
            MetricManager.userActionEvent(SpinAction.FreeCoinsUsed(freeCoinsCount = freeCoinsUsed))
            false
        } else {
            true
        }
        // A paid spin waits for the backend, so it shows a loading message until the prize lands.
        updateState { copy(isSpinning = false, loadingMessage = if (updater) TextResource(R.string.ad_waiting) else null) }

        // Minute rewards extend the trial, other items register a subscription
        if (spinItem.subscriptionId.matchesPattern(MINUTE_PATTERN, false)) {
            // The id minus MINUTE_PATTERN must parse as a Long, otherwise toLong throws
            // NumberFormatException.
            val trialRewardInMinutes = removePattern(MINUTE_PATTERN, spinItem.subscriptionId).toLong()
            settingsStore.trialExtraMinutes += trialRewardInMinutes
            // The remaining time is recomputed only after the extra minutes are stored, so it
            // includes them.
            trialSessionController.remainingMillis.value = trialSessionController.calculateTrialTimeLeft()
            trialSessionController.updateTrialState(TrialStateUpdater(trialSessionController, 1))

            // A free spin is spent locally right away. A paid spin shows the prize only after the
            // one-coin charge succeeds.
            if (isFreeCoinsSpin) {
                settingsStore.freeSpins = freeCoinsCount - 1
                updateState(spinGained(isLastFreeCoinsSpin, spinItem))
            } else {
                AccountRepository.chargeCoins(1).subscribeWithLifecycle(
                    onSuccess = { response: AccountResponse ->
                        appSettings.applyAccountResponse(response)
                        updateState(spinGained(isLastFreeCoinsSpin, spinItem))
                    },
                    onError = WheelErrorHandler(this, 0)
                )
            }
        } else {
            val deviceId = DimensionUtils.getDeviceId()
            // Registration runs first and payment happens inside flatMap, so no spin or coin is
            // spent if registration fails.
            AccountRepository.registerSubscription(
                    1,
                    productId = spinItem.subscriptionId,
                    orderRef = generateOrderRef(),
                    fromCoin = true
                )
                    // The prize is paid with a free spin or with one coin.
                    .flatMap { registered: AccountResponse ->
                        if (isFreeCoinsSpin) {
                            settingsStore.freeSpins = freeCoinsCount - 1
                            Single.just(registered)
                        } else {
                            AccountRepository.chargeCoins(1)
                        }
                    }
                .subscribeWithLifecycle(
                onSuccess = { response: AccountResponse ->
                    appSettings.applyAccountResponse(response)
                    updateState(spinGained(isLastFreeCoinsSpin, spinItem))
                },
                onError = WheelErrorHandler(this, 1)
            )
        }
    }

    /** The won item for the dialog; the last free spin also brings the free-spins-ended notice. */
    private fun spinGained(isLastFreeCoinsSpin: Boolean, spinItem: SpinItem): WheelState.() -> WheelState = {
        copy(gainedSpinItem = spinItem, showFreeCoinsEndedDialog = isLastFreeCoinsSpin, loadingMessage = null, isSpinning = false)
    }

    fun onSpinStart() = updateState { copy(isSpinning = true) }

    fun onSpinStop() = updateState { copy(isSpinning = false) }

    fun onSpinEnd() = updateState { copy(isSpinning = false) }

    /**
     * Clearing gainedSpinItem keeps an already shown prize from appearing again.
     */
    fun endSpin() = updateState { copy(isSpinning = false, gainedSpinItem = null) }

    /**
     * Settles the given result exactly as onSpinGained does.
     */
    fun collectWin(result: SpinItem) = onSpinGained(result)

    companion object {
        // Marks a prize id whose reward is extra trial minutes.
        private const val MINUTE_PATTERN = "min"
    }
}
