package com.free.vpn.proxy.hotspot.ui.wheel

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.CoinsStatusHandler
import com.free.vpn.proxy.hotspot.CoinsStatusLambda
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.EmptyStateFactory
import com.free.vpn.proxy.hotspot.PageSelectedCallback
import com.free.vpn.proxy.hotspot.PasswordStateUpdate
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SpinGainedUpdate
import com.free.vpn.proxy.hotspot.StateUpdater
import com.free.vpn.proxy.hotspot.SubscriptionStatusHandler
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

    private var freeCoinsUsed: Int = 0

    private val spinWheelConfig: SpinWheelConfigVariant? =
        settingsStore.spinWheelConfigVariant
    private val subscriptionsStatus: SubscriptionStatus
        get() = appSettings.getSubscriptionStatus()
    val freeCoinsCount: Long
        get() = settingsStore.freeSpins

    init {
        // Observe subscription status changes
        appSettings
            .subscriptionStatusFlow
            .distinctUntilChangedBy { it.getSubscriptionStatus() }
            .onEach(SubscriptionStatusHandler(this, null))
            .launchIn(viewModelScope)
        combine(
            appSettings.getCoinsStatusFlow(),
            settingsStore.freeSpinsFlow.stateIn(
                settingsStore.scope,
                SharingStarted.WhileSubscribed(),
                settingsStore.freeSpins
            ),
            CoinsStatusLambda(null)
        )
            .onEach(CoinsStatusHandler(this, null))
            .launchIn(viewModelScope)
    }

    fun initSpinItems() {
        val list = mutableListOf<SpinItem>()
        val randomList = if (settingsStore.isFreeCoinsAvailable) {
            spinWheelConfig?.spinItemsFree ?: emptyList()
        } else {
            spinWheelConfig?.spinItemsGeneral?.let { list.addAll(it) }
            if (subscriptionsStatus.isTrial) spinWheelConfig?.spinItemsTrial ?: emptyList()
            else spinWheelConfig?.spinItemsPayed ?: emptyList()
        }
        list.addAll(randomList)
        if (!settingsStore.isFreeCoinsAvailable && spinWheelConfig?.shuffleList.orDefault(false)) {
            Collections.shuffle(list)
        }
        updateState(PageSelectedCallback(list, 3))
    }

    fun onSpinGained(spinItem: SpinItem) {
        val isFreeCoinsSpin = freeCoinsCount > 0
        val isLastFreeCoinsSpin = freeCoinsCount == 1L

        val updater = if (isFreeCoinsSpin) {
            freeCoinsUsed++
            MetricManager.userActionEvent(SpinAction.FreeCoinsUsed(freeCoinsUsed = freeCoinsUsed))
            StateUpdater.clearPrimaryMessage
        } else {
            StateUpdater.clearWithMessage
        }
        updateState(updater)

        // Minute rewards extend the trial, other items register a subscription
        if (spinItem.subscriptionId.matchesPattern(MINUTE_PATTERN, false)) {
            val trialRewardInMinutes = removePattern(MINUTE_PATTERN, spinItem.subscriptionId).toLong()
            settingsStore.trialExtraMinutes += trialRewardInMinutes
            trialSessionController.remainingMillis.value = trialSessionController.calculateTrialTimeLeft()
            trialSessionController.updateTrialState(TrialStateUpdater(trialSessionController, 1))

            if (isFreeCoinsSpin) {
                settingsStore.setFreeSpins(freeCoinsCount - 1)
                updateState(SpinGainedUpdate(isLastFreeCoinsSpin, spinItem, 0))
            } else {
                subscribeWithLifecycle(
                    single = AccountRepository.chargeCoins(1),
                    onSuccess = { response: AccountResponse ->
                        appSettings.applyAccountResponse(response)
                        updateState(SpinGainedUpdate(isLastFreeCoinsSpin, spinItem, 1))
                    },
                    onError = WheelErrorHandler(this, 0)
                )
            }
        } else {
            val deviceId = DimensionUtils.getDeviceId()
            subscribeWithLifecycle(
                single = AccountRepository.registerSubscription(
                    1,
                    subscriptionId = spinItem.subscriptionId,
                    androidId = deviceId,
                    autoExtend = true
                )
                    .flatMap(
                        PasswordStateUpdate(
                            isFreeCoinsSpin, this, deviceId, 1
                        )
                    )
                ,
                onSuccess = { response: AccountResponse ->
                    appSettings.applyAccountResponse(response)
                    updateState(SpinGainedUpdate(isLastFreeCoinsSpin, spinItem, 2))
                },
                onError = WheelErrorHandler(this, 1)
            )
        }
    }

    companion object {
        private const val MINUTE_PATTERN = "min"
    }
}
