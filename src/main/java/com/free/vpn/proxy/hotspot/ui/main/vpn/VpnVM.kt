/*
 * Holds the VPN screen's state and decides what a tap on the connect button leads to. The init
 * block collects the connection, error, server, update, tutorial, subscription and VIP flows in
 * viewModelScope, so they all stop when the view model is cleared. Each collector either updates
 * ScreenState through updateState or sends a one-off VpnViewEvent through emitEvent.
 * executeIfCanConnect gates connecting: it walks permission, critical-update, subscription, login
 * and trial checks in order, then either runs the given block, changes state, or emits an event
 * telling the UI what to show instead. onVpnButtonClicked passes it a ConnectAction built on the
 * connection provider.
 */
package com.free.vpn.proxy.hotspot.ui.main.vpn

import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsEditor
import com.free.vpn.proxy.hotspot.BooleanUtils
import com.free.vpn.proxy.hotspot.ConnectAction
import com.free.vpn.proxy.hotspot.ButtonState
import com.free.vpn.proxy.hotspot.DefaultStateFactory
import com.free.vpn.proxy.hotspot.ShownEvent
import com.free.vpn.proxy.hotspot.PermissionStatusProvider
import com.free.vpn.proxy.hotspot.PermissionStatusProviderImpl
import com.free.vpn.proxy.hotspot.ProxyStateMarker
import com.free.vpn.proxy.hotspot.ResolveChatGptDirectionUseCase
import com.free.vpn.proxy.hotspot.ViewState
import com.free.vpn.proxy.hotspot.ScreenState
import com.free.vpn.proxy.hotspot.ServerAssigner
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SignUpParams
import com.free.vpn.proxy.hotspot.StateUpdateCoroutine
import com.free.vpn.proxy.hotspot.SingletonFactory
import com.free.vpn.proxy.hotspot.SubscriptionScreen
import com.free.vpn.proxy.hotspot.TrialSessionState
import com.free.vpn.proxy.hotspot.TrialState
import com.free.vpn.proxy.hotspot.TrialStateManager
import com.free.vpn.proxy.hotspot.TrialViewModel
import com.free.vpn.proxy.hotspot.TutorialStepper
import com.free.vpn.proxy.hotspot.UpdateInfoEvent
import com.free.vpn.proxy.hotspot.UpdateManager
import com.free.vpn.proxy.hotspot.UpdateManagerImpl
import com.free.vpn.proxy.hotspot.VipStatusCollector
import com.free.vpn.proxy.hotspot.VpnConnectionProvider
import com.free.vpn.proxy.hotspot.VpnErrorCollector
import com.free.vpn.proxy.hotspot.VpnViewEvent
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.TrialAction
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.domain.feature.metric.MetricManager
import com.free.vpn.proxy.hotspot.ui.StateAndEventsViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Several dependencies are cast to concrete types (AppSettingsEditor, UpdateManagerImpl,
 * TutorialStepper, TrialViewModel, PermissionStatusProviderImpl). Injecting any other
 * implementation throws ClassCastException when the cast runs, which for most of them is already
 * in init.
 */
class VpnVM(
    private val settings: AppSettings,
    val settingsStore: SettingsStore,
    private val provider: VpnConnectionProvider,
    private val resolveGptDirectionUseCase: ResolveChatGptDirectionUseCase,
    private val updateManager: UpdateManager,
    private val permissionStatusProvider: PermissionStatusProvider,
    private val tutorialController: ProxyStateMarker,
    private val trialController: TrialStateManager
) : StateAndEventsViewModel<ScreenState, VpnViewEvent>(DefaultStateFactory) {

    /**
     * Both flows are declared without an initializer and are assigned at the end of init, after
     * the collectors are launched.
     */
    val subscriptionStatusFlow: StateFlow<SubscriptionStatus>
    val trialSessionStateFlow: StateFlow<TrialSessionState>

    init {
        // The button follows the connection; a new connection gets the connected pop-up.
        provider.connectionState
            .onEach { buttonState ->
                updateState { copy(viewState = viewState.copy(buttonState = buttonState)) }
                if (buttonState == ButtonState.Connected) emitEvent(SingletonFactory.INSTANCE_11)
            }
            .launchIn(viewModelScope)

        // Null events are dropped before they reach VpnErrorCollector, which receives this view
        // model.
        provider.events
            .filterNotNull()
            .onEach(VpnErrorCollector(this, null) as suspend (Any) -> Unit)
            .launchIn(viewModelScope)

        // A non-null server from the provider is applied through ServerAssigner, and
        // onServerSelected uses the same reducer with a different second argument. Below, update
        // events become UpdateInfoEvent. The tutorial state is reduced to the shown step, null for
        // any state that is not a ShownEvent, and distinctUntilChanged makes StateUpdateCoroutine
        // run only when that step changes.
        provider.serverFlow
            .filterNotNull()
            .onEach { server -> updateState(ServerAssigner(server, 0)) }
            .launchIn(viewModelScope)

        (updateManager as UpdateManagerImpl).updateEvents
            .onEach { update -> emitEvent(UpdateInfoEvent(update)) }
            .launchIn(viewModelScope)

        (tutorialController as TutorialStepper).state.map { (it as? ShownEvent)?.model?.step }
            .distinctUntilChanged()
            .onEach(StateUpdateCoroutine(this, null) as suspend (Any?) -> Unit)
            .launchIn(viewModelScope)

        // settings must be an AppSettingsEditor, and the subscription and VIP flows below come
        // from it.
        val settingsEditor = settings as AppSettingsEditor
        // A trial subscription that ran out gets the trial-completed dialog.
        var previousStatus: SubscriptionStatus? = null
        // previousStatus starts as null, so the first status seen never emits. A trial followed by
        // an expired status emits once, but an expired status on first collection emits nothing.
        settingsEditor.getSubscriptionStatusFlow()
            .onEach { status ->
                if (previousStatus?.isTrial == true && status.isExpired) emitEvent(SingletonFactory.INSTANCE_3)
                // Stored after the check, so each status is compared with the one before it.
                previousStatus = status
            }
            .launchIn(viewModelScope)

        // VIP status changes are handed to VipStatusCollector, which receives this view model.
        settingsEditor.getVipStatusFlow()
            .onEach(VipStatusCollector(this, null) as suspend (VipStatus) -> Unit)
            .launchIn(viewModelScope)

        // trialController must be a TrialViewModel. Its daily flow supplies the trial type read by
        // executeIfCanConnect and onChooseServerClicked.
        trialSessionStateFlow = (trialController as TrialViewModel).dailyStateFlow

        // This calls getSubscriptionStatusFlow a second time, separately from the collector above.
        subscriptionStatusFlow = settingsEditor.getSubscriptionStatusFlow()
    }

    /**
     * Reads the current value of updateEvents through asLiveData on each access. A null value or a
     * null critical flag gives false through valueOrDefault.
     */
    private val needsUpdate: Boolean
        get() = BooleanUtils.valueOrDefault(
            (updateManager as UpdateManagerImpl).updateEvents.asLiveData().value?.critical,
            false
        )

    fun isTrialActiveOrIdle(): Boolean = trialController.getCurrentState().isActiveOrIdle()

    /**
     * The first matching branch wins. For example, a subscribed user without the notification
     * permission gets INSTANCE_2 and block never runs. With the permission granted and no critical
     * update, an active subscription runs block unless isSamplemailUser is true.
     */
    fun executeIfCanConnect(isIdleState: Boolean = false, block: () -> Unit) {
        val statusProvider = permissionStatusProvider as PermissionStatusProviderImpl
        // Notification permission is only granted at runtime from API 33 on
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission is checked against the context held by PermissionStatusProviderImpl.
            statusProvider.context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        // Branches that return have already run block or changed state, and they skip the final
        // emitEvent. Every other branch yields the event to emit.
        val event = when {
            !hasPermission -> SingletonFactory.INSTANCE_2

            needsUpdate -> SingletonFactory.INSTANCE_6

            (settings as AppSettingsEditor).subscriptionStatus.isActive -> {
                if ((settings as AppSettingsEditor).isSamplemailUser()) {
                    SingletonFactory.INSTANCE_7
                } else {
                    block()
                    return
                }
            }

            // Reached only without an active subscription. SignUpParams gets the negation of the
            // stored "logout" flag.
            !(settings as AppSettingsEditor).isLoggedIn() ->
                SignUpParams(!(settings as AppSettingsEditor).getBoolean("logout"))

            (settings as AppSettingsEditor).subscriptionStatus.isTrial -> {
                // For trial users the checks below run in order: the VIP-trial step, then a
                // running trial, then a trial not yet started, and otherwise an event chosen by
                // the session's trial type.
                val isVipForToday = settingsStore.isVipTrialConnectionStepShowed
                // canTrialNow needs the VIP-trial step not yet shown and canShowTrialPrompt to be
                // true.
                val canTrialNow = !isVipForToday and trialController.getCurrentState().canShowTrialPrompt()

                if (canTrialNow) {
                    // The trial start is launched asynchronously; the screen state below is
                    // updated without waiting for it. The VIP-trial step shows once (the flag).
                    viewModelScope.launch {
                        settingsStore.isVipTrialConnectionStepShowed = true
                        MetricManager.userActionEvent(TrialAction.StartTrialClicked)
                    }
                    // ViewState.SHOW_VIP_TRIAL_STEP is used as a ScreenState reducer. This returns
                    // without waiting for the coroutine launched above.
                    updateState(ViewState.SHOW_VIP_TRIAL_STEP as ScreenState.() -> ScreenState)
                    return
                }

                // A running trial (connected, counting down) is paused by the tap: the connection is toggled off.
                if (trialController.getCurrentState().isActive()) {
                    block()
                    return
                }

                // A trial that has not started is logged as a StartTrialClicked action, and the
                // connection goes ahead.
                if (!trialController.getCurrentState().isTrialStarted()) {
                    MetricManager.userActionEvent(TrialAction.StartTrialClicked)
                    block()
                    return
                }

                // A trial that has started but is not active and has no prompt due lands here. A
                // Recurrent type in trialSessionStateFlow gives INSTANCE_8, and any other type
                // gives INSTANCE_9.
                if (trialSessionStateFlow.value.type == TrialType.Recurrent) {
                    SingletonFactory.INSTANCE_8
                } else {
                    SingletonFactory.INSTANCE_9
                }
            }

            (settings as AppSettingsEditor).subscriptionStatus.isExpired &&
                    isRecurrentTrial() &&
                    trialController.getCurrentState().dailyMode == TrialState.DailyNone -> {
                // An expired subscription with a recurrent trial in daily mode DailyNone may also
                // connect, logged as StartTrialClicked. Any other case falls through to
                // SubscriptionScreen.
                MetricManager.userActionEvent(TrialAction.StartTrialClicked)
                block()
                return
            }

            else -> SubscriptionScreen()
        }

        emitEvent(event)
    }

    /**
     * Reads the type from getCurrentState, whereas the trial branches read it from
     * trialSessionStateFlow.
     */
    fun isRecurrentTrial(): Boolean = trialController.getCurrentState().type == TrialType.Recurrent

    /**
     * A started trial takes priority, with its event chosen by trialSessionStateFlow's type as in
     * executeIfCanConnect. Otherwise a user for whom isSamplemailUser is true gets INSTANCE_7, and
     * everyone else gets INSTANCE_10.
     */
    fun onChooseServerClicked() {
        val event = when {
            trialController.getCurrentState().isTrialStarted() -> {
                if (trialSessionStateFlow.value.type == TrialType.Recurrent) {
                    SingletonFactory.INSTANCE_8
                } else {
                    SingletonFactory.INSTANCE_9
                }
            }

            (settings as AppSettingsEditor).isSamplemailUser() -> SingletonFactory.INSTANCE_7
            else -> SingletonFactory.INSTANCE_10
        }
        emitEvent(event)
    }

    /**
     * Persists the chosen server in settings under the given key, then applies it to the screen
     * state through ServerAssigner.
     */
    fun onServerSelected(server: Server) {
        (settings as AppSettingsEditor).putObject(server, Server::class.java, "revres_npv_curr")
        updateState(ServerAssigner(server, 1))
    }

    /**
     * Routes the tap through executeIfCanConnect with ConnectAction(provider) as the block, so the
     * provider is reached only through the branches that run block.
     */
    fun onVpnButtonClicked(isIdleState: Boolean = false) {
        executeIfCanConnect(isIdleState, ConnectAction(provider))
    }

    override fun onCleared() {
        super.onCleared()
    }
}
