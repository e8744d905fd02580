/*
 * Builds a debug settings screen as one flat list of row items and applies each row's edits to
 * stored settings. prepareOptions joins the sections in a fixed order, and most handlers write to
 * settingsRepository, settingsStore, configsLoader or the trial and discount controllers, then
 * rebuild the whole list through updateState so every row re-reads current values. Handlers that
 * touch servers or sandbox subscriptions run inside withLoading, and most of them rebuild again
 * from the callback passed to configsLoader.updateServers. Reset actions confirm themselves
 * through emitEvent with a MessageEvent.
 */
package com.free.vpn.proxy.hotspot.ui.main.sandbox

import com.free.vpn.proxy.hotspot.prefs
import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.AppDependencies
import com.free.vpn.proxy.hotspot.ClickableItem
import com.free.vpn.proxy.hotspot.ConfigsLoader
import com.free.vpn.proxy.hotspot.DateItem
import com.free.vpn.proxy.hotspot.DiscountController
import com.free.vpn.proxy.hotspot.HeaderItem2
import com.free.vpn.proxy.hotspot.InputItem
import com.free.vpn.proxy.hotspot.ItemsHolder
import com.free.vpn.proxy.hotspot.setEndTime
import com.free.vpn.proxy.hotspot.MessageEvent
import com.free.vpn.proxy.hotspot.MultiChoiceItem
import com.free.vpn.proxy.hotspot.ProtocolItem
import com.free.vpn.proxy.hotspot.SandboxEvent
import com.free.vpn.proxy.hotspot.SandboxHost
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SwitchItem
import com.free.vpn.proxy.hotspot.TitleProvider
import com.free.vpn.proxy.hotspot.TrialViewModel
import com.free.vpn.proxy.hotspot.VpnProtocol
import com.free.vpn.proxy.hotspot.formatDate
import com.free.vpn.proxy.hotspot.generateSandboxSubscription
import com.free.vpn.proxy.hotspot.generateVipSandboxSubscription
import com.free.vpn.proxy.hotspot.DefaultStateFactory2
import com.free.vpn.proxy.hotspot.isTestMode
import com.free.vpn.proxy.hotspot.setTestMode
import com.free.vpn.proxy.hotspot.text
import com.free.vpn.proxy.hotspot.data.model.auth.CoinsStatus
import com.free.vpn.proxy.hotspot.data.model.billing.Processing
import com.free.vpn.proxy.hotspot.data.model.billing.SubscriptionDesc
import com.free.vpn.proxy.hotspot.data.model.billing.getSandboxDisplayName
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.config.SpinWheelConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.ui.StateAndEventsViewModel
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Keeps an Android Context in a ViewModel property, which is the lint warning the annotation
 * silences. State is an ItemsHolder whose items list is the rendered screen and whose loading flag
 * is toggled around slower actions, while one-off messages go out as SandboxEvent.
 */
@SuppressLint("StaticFieldLeak")
class SandboxViewModel(
    val context: Context,
    val settingsRepository: AppSettingsImpl,
    val settingsStore: SettingsStore,
    val clearAllCacheUseCase: AppDependencies,
    val configsLoader: ConfigsLoader,
    val discountController: DiscountController,
    val trialController: TrialViewModel
) : StateAndEventsViewModel<ItemsHolder, SandboxEvent>(DefaultStateFactory2.Default) {

    init {
        // Builds the list once at construction from whatever settings are stored at that moment;
        // later changes only show after a handler rebuilds it.
        updateState { copy(items = prepareOptions()) }
    }

    fun prepareOptions(): List<TitleProvider> = buildList {
        // Section order here is the on-screen order, and each non-empty section starts with its
        // own HeaderItem2 row.
        addAll(prepareCommonSection())
        addAll(prepareSubscriptionSection())
        addAll(prepareTestsSection())
        addAll(prepareSpinSection())
        addAll(prepareTrialSection())
        addAll(prepareProcessingSection())
        addAll(prepareServersSection())
        addAll(prepareConnectionSection())
        addAll(prepareGeneralSection())
    }

    fun invalidateOptions() {
        // Public full rebuild, identical to the init step; the cascade inputs and the connection
        // reset call it instead of calling updateState directly.
        updateState { copy(items = prepareOptions()) }
    }

    // --------------
    // billing
    // --------------

    private fun prepareSubscriptionSection(): List<TitleProvider> = buildList {
        add(HeaderItem2(text("Billing")))
        // Device billing shows a switch row plus the purchase menu, while custom billing replaces
        // both with editors for the stored sandbox subscriptions.
        if (!isCustomBillingMode()) {
            add(ClickableItem(
                title = text("Switch to custom subscription"),
                onClick = ::onCustomBillingModeSet
            ))
            add(makePurchaseItem())
        } else {
            addAll(customSubscriptionSection())
        }
    }

    private fun isCustomBillingMode(): Boolean {
        // Either stored sandbox subscription being non-null counts as custom mode, so a VIP
        // subscription on its own still hides the purchase menu.
        return settingsRepository.getSandboxSubscription() != null ||
                settingsRepository.getSandboxVipSubscription() != null
    }

    private fun customSubscriptionSection(): List<TitleProvider> = buildList {
        add(ClickableItem(
            title = text("Switch to device subscription"),
            onClick = ::onDeviceBillingModeSet
        ))
        // Each subsection renders nothing when its subscription is null, which can leave only the
        // switch-back row.
        addAll(generalCustomSubscriptionSection())
        addAll(vipCustomSubscriptionSection())
    }

    private fun generalCustomSubscriptionSection(): List<TitleProvider> = buildList {
        // Rows are built only while a general sandbox subscription is stored; the Trial switch
        // reflects sub.isTrial and flips it through onIsTrialSubChanged.
        settingsRepository.getSandboxSubscription()?.let { sub ->
            add(HeaderItem2(text("General subscription")))
            add(
                SwitchItem(
                    title = text("Trial"),
                    description = null, checked = sub.isTrial,
                    onCheckedChanged = ::onIsTrialSubChanged
                )
            )
            add(
                DateItem(
                    titleText = text("Started at"),
                    descriptionText = text(sub.createdAt.formatDate()),
                    initialDate = Calendar.getInstance().apply {
                        timeInMillis = sub.createdAt
                    },
                    onDateSelected = ::onStartDateChanged
                )
            )
            add(
                DateItem(
                    titleText = text("Expired at"),
                    descriptionText = text(sub.endAt),
                    initialDate = Calendar.getInstance().apply {
                        // Without an expire time, the picker opens at the current moment instead
                        // of reading a null value.
                        timeInMillis = sub.getExpireTime() ?: System.currentTimeMillis()
                    },
                    onDateSelected = ::onExpireDateChanged
                )
            )
        }
    }

    private fun vipCustomSubscriptionSection(): List<TitleProvider> = buildList {
        // Mirrors the general section without the Trial switch and writes through the VIP getters
        // and setters.
        settingsRepository.getSandboxVipSubscription()?.let { sub ->
            add(HeaderItem2(text("Vip subscription")))
            add(
                DateItem(
                    titleText = text("Started at"),
                    descriptionText = text(sub.createdAt.formatDate()),
                    initialDate = Calendar.getInstance().apply {
                        timeInMillis = sub.createdAt
                    },
                    onDateSelected = ::onVipStartDateChanged
                )
            )
            add(
                DateItem(
                    titleText = text("Expired at"),
                    descriptionText = text(sub.endAt),
                    initialDate = Calendar.getInstance().apply {
                        timeInMillis = sub.getExpireTime() ?: System.currentTimeMillis()
                    },
                    onDateSelected = ::onVipExpireDateChanged
                )
            )
        }
    }

    /**
     * Adds one clickable row per SubscriptionDesc value, and each row creates a sandbox
     * subscription for that description.
     */
    private fun makePurchaseItem(): TitleProvider = SandboxHost(
        titleText = text("Make purchase"),
        descriptionText = null,
        items = buildList {
            addAll(
                SubscriptionDesc.values.map { desc ->
                    ClickableItem(
                        title = text(desc.getSandboxDisplayName()),
                        onClick = { onFakePurchase(desc) }
                    )
                }
            )
        }
    )

    // ---------------
    // spins
    // ------------------

    private fun prepareSpinSection(): List<TitleProvider> = buildList {
        add(HeaderItem2(text("Spin Wheel")))

        add(
            SandboxHost(
                titleText = text("SpinWheelTestVariant"),
                descriptionText = settingsStore.spinWheelConfigVariant?.id?.let {
                    text(it)
                } ?: text("None"),
                items = buildList {
                    // A missing config or variants list gives an empty submenu; variants without
                    // an id are titled default.
                    addAll(
                        settingsStore.spinWheelConfig
                            ?.variants
                            .orEmpty()
                            .map {
                                ClickableItem(
                                    title = text(it.id ?: "default"),
                                    onClick = { onSpinWheelConfigVariantChanged(it) }
                                )
                            }
                    )
                }
            )
        )

        add(
            InputItem(
                title = text("Add Spin Coins"),
                description = text(
                    (settingsRepository.getCoinsStatusFlow().value?.amount ?: 0).toString()
                ),
                onInputCommit = ::onTestCoinsChanged
            )
        )

        add(
            InputItem(
                title = text("Free Spins"),
                description = text(settingsStore.freeSpins.toString()),
                onInputCommit = ::onFreeSpinsChanged
            )
        )
    }

    private fun onSpinWheelConfigVariantChanged(variant: SpinWheelConfigVariant) {
        // Choosing a variant also resets free spins and the try-now flag, so both follow the new
        // variant's coin config.
        settingsStore.spinWheelConfigVariant = variant
        resetSpinWheelParams()
        updateState { copy(items = prepareOptions()) }
    }

    private fun onTestCoinsChanged(newValue: String) {
        // Non-integer input is ignored completely and no rebuild happens.
        newValue.toIntOrNull()?.let(::addCoins)
    }

    private fun onFreeSpinsChanged(newValue: String) {
        // Non-integer input stores 0, so typing abc gives 0 free spins.
        settingsStore.freeSpins = (newValue.toIntOrNull() ?: 0).toLong()
        updateState { copy(items = prepareOptions()) }
    }

    // -----------------
    // sandbox trial
    // ---------------

    private fun prepareTrialSection(): List<TitleProvider> = buildList {
        // The whole trial section appears only when a general subscription exists and is a trial;
        // a null subscription counts as not a trial.
        val isTrialSub = settingsRepository.getGeneralSubscription()?.isTrial == true
        if (isTrialSub) {
            add(HeaderItem2(text("Trial")))

            add(
                InputItem(
                    title = text("Max timer duration (seconds)"),
                    description = text(
                        (settingsStore.trialSessionDuration / 1000).toString()
                    ),
                    onInputCommit = ::onTrialMaxDurationChanged
                )
            )

            add(
                ClickableItem(
                    title = text("Reset trial"),
                    onClick = ::onTrialReset
                )
            )

            add(
                ClickableItem(
                    title = text("Set new Day session"),
                    onClick = ::onNewDaySessionSet
                )
            )
        }
    }

    private fun onTrialReset() {
        resetTrialTimer()
    }

    private fun onNewDaySessionSet() {
        // With no trial record there is nothing to update, and the tap does nothing.
        val current = settingsStore.trialRecord ?: return
        // Using the current epoch millis as the session id gives a distinct id on each tap, while
        // copy keeps the rest of the record.
        settingsStore.trialRecord = current.copy(sessionID = System.currentTimeMillis().toString())
    }

    private fun onTrialMaxDurationChanged(newValue: String) {
        // Converts seconds to milliseconds, so 90 becomes 90000. Unparsable input keeps the old
        // value, but the list is still rebuilt.
        newValue.toLongOrNull()?.let {
            settingsStore.trialSessionDuration = TimeUnit.SECONDS.toMillis(it)
        }
        updateState { copy(items = prepareOptions()) }
    }

    // ----------------
    // processing
    // ----------------

    private fun prepareProcessingSection(): List<TitleProvider> = buildList {
        add(HeaderItem2(text("Processings")))
        add(
            SandboxHost(
                titleText = text("Target processing"),
                descriptionText = text(settingsRepository.getSandboxTargetProcessing()?.displayName ?: "None"),
                items = buildList {
                    // The None row comes first and clears the target processing by passing null.
                    add(
                        ClickableItem(
                            title = text("None"),
                            onClick = { onTargetProcessingChanged(null) }
                        )
                    )
                    // Only enabled processings appear, and GooglePlay is left out even when it is
                    // enabled.
                    addAll(
                        Processing.values
                            .filter { it.isEnabled }
                            .filter { it != Processing.GooglePlay } // skip gplay
                            .map { processing ->
                                ClickableItem(
                                    title = text(processing.displayName),
                                    onClick = { onTargetProcessingChanged(processing) }
                                )
                            }
                    )
                    // Each stored GatewayPay entity gets its own row, titled by the entity id,
                    // which selects that entity's own processingType instance.
                    addAll(
                        settingsStore.getProcessingEntities().filter { it.processingType is Processing.GatewayPay }
                            .map { processingEntity ->
                                ClickableItem(
                                    title = text(processingEntity.id),
                                    onClick = { onTargetProcessingChanged(processingEntity.processingType) }
                                )
                            }
                    )
                }
            )
        )

        add(
            InputItem(
                title = text("Custom amount"),
                description = text(
                    settingsRepository.prefs.getString("sandbox_processing_amount", null)
                        ?.toDoubleOrNull()
                        ?.toString() ?: "None"
                ),
                onInputCommit = ::onAmountCustomChanged
            )
        )

        add(
            ClickableItem(
                title = text("Reset coustom amount"),
                onClick = ::onAmountCustomReset
            )
        )
    }

    private fun onTargetProcessingChanged(newProcessing: Processing?) {
        settingsRepository.setSandboxTargetProcessing(newProcessing)
        updateState { copy(items = prepareOptions()) }
    }

    private fun onAmountCustomChanged(newValue: String) {
        // Input is stored without validation; the KTX edit helper applies the change
        // asynchronously by default.
        settingsRepository.prefs.edit {
            putString("sandbox_processing_amount", newValue)
        }
        updateState { copy(items = prepareOptions()) }
    }

    private fun onAmountCustomReset() {
        settingsRepository.prefs.edit {
            // Putting null into SharedPreferences removes the key, so the description falls back
            // to None.
            putString("sandbox_processing_amount", null)
        }
        updateState { copy(items = prepareOptions()) }
    }

    // ----------------
    // servers
    // ---------------

    private fun prepareServersSection(): List<TitleProvider> = buildList {
        add(HeaderItem2(text("Servers")))
        // Lists every VpnProtocol and marks the allowed ones as selected; the description joins
        // the allowed names with commas.
        add(allowedProtocolsItem())
        add(
            ClickableItem(
                title = text("Remove all"),
                onClick = ::onRemoveAll
            )
        )
        add(
            ClickableItem(
                title = text("Add all"),
                onClick = ::onAddAll
            )
        )
        add(
            ClickableItem(
                title = text("Reset servers"),
                onClick = ::onResetServers
            )
        )
    }

    private fun allowedProtocolsItem(): MultiChoiceItem {
        val title = text("Protocols")
        val desc = text(settingsRepository.getAllowedProtocols().joinToString(", ") { it.protocolName })
        // dbValue holds the enum name, so onProtocolChanged can map it back with valueOf.
        val protocols = VpnProtocol.values().map {
            ProtocolItem(
                title = it.protocolName,
                dbValue = it.name,
                selected = settingsRepository.getAllowedProtocols().contains(it)
            )
        }
        return MultiChoiceItem(
            title = title,
            description = desc,
            options = protocols,
            onSaveClick = ::onProtocolChanged
        )
    }

    /**
     * Toggles the chosen protocol in the allowed list, removing it when present and appending it
     * when absent. Servers are then refreshed before the list is rebuilt.
     */
    private fun onProtocolChanged(changed: ProtocolItem) = withLoading {
        val protocol = VpnProtocol.valueOf(changed.dbValue)
        val all = settingsRepository.getAllowedProtocols()
        val new = all.toMutableList().apply {
            if (contains(protocol)) remove(protocol) else add(protocol)
        }
        settingsRepository.saveAllowedProtocols(new)
        configsLoader.updateServers()
        updateState { copy(items = prepareOptions()) }
    }

    /**
     * All three server actions have the same shape: they delegate to configsLoader inside
     * withLoading and then rebuild.
     */
    private fun onRemoveAll() = withLoading {
        configsLoader.removeAllServers()
        updateState { copy(items = prepareOptions()) }
    }

    private fun onAddAll() = withLoading {
        configsLoader.addAllServers()
        updateState { copy(items = prepareOptions()) }
    }

    private fun onResetServers() = withLoading {
        configsLoader.resetServers()
        updateState { copy(items = prepareOptions()) }
    }

    // ---------------
    // connection section
    // ----------

    private fun prepareConnectionSection(): List<TitleProvider> = buildList {
        add(HeaderItem2(text("Connection")))

        // Each seconds row shows the stored milliseconds divided by 1000, so 30000 shows 30 and a
        // null value shows the text null. Entering 45 stores 45000, and unparsable input leaves
        // that field unchanged.
        add(
            cascadeSecondsDurationParamItem(
                name = "Network unavailable timeout",
                value = settingsStore.getActiveCascadeConfig()?.networkUnavailableWaitTimeout,
                onUpdated = { config, value ->
                    value?.let { config.copy(networkUnavailableWaitTimeout = it) } ?: config
                }
            )
        )

        add(
            cascadeSecondsDurationParamItem(
                name = "Server reconnect timeout",
                value = settingsStore.getActiveCascadeConfig()?.serverReconnectTimeout,
                onUpdated = { config, value ->
                    value?.let { config.copy(serverReconnectTimeout = it) } ?: config
                }
            )
        )

        add(
            cascadeQuantityParamItem(
                name = "Server reconnect attempts",
                value = settingsStore.getActiveCascadeConfig()?.serverReconnectAttempts,
                onUpdated = { config, value ->
                    value?.let { config.copy(serverReconnectAttempts = it) } ?: config
                }
            )
        )

        add(
            cascadeSecondsDurationParamItem(
                name = "Server connect timeout",
                value = settingsStore.getActiveCascadeConfig()?.serverConnectTimeout,
                onUpdated = { config, value ->
                    value?.let { config.copy(serverConnectTimeout = it) } ?: config
                }
            )
        )

        add(
            cascadeSecondsDurationParamItem(
                name = "IP timeout",
                value = settingsStore.getActiveCascadeConfig()?.ipWaitMaxTimeout,
                onUpdated = { config, value ->
                    value?.let { config.copy(ipWaitMaxTimeout = it) } ?: config
                }
            )
        )

        add(
            cascadeSecondsDurationParamItem(
                name = "Total timeout",
                value = settingsStore.getActiveCascadeConfig()?.cascadeTotalTimeout,
                onUpdated = { config, value ->
                    value?.let { config.copy(cascadeTotalTimeout = it) } ?: config
                }
            )
        )

        add(
            cascadeQuantityParamItem(
                name = "Cascade servers count",
                value = settingsStore.getActiveCascadeConfig()?.cascadeServerCountLimit,
                onUpdated = { config, value ->
                    value?.let { config.copy(cascadeServerCountLimit = it) } ?: config
                }
            )
        )

        add(
            cascadeQuantityParamItem(
                name = "Cascade one country try limit",
                value = settingsStore.getActiveCascadeConfig()?.cascadeOneCountryTryLimit,
                onUpdated = { config, value ->
                    value?.let { config.copy(cascadeOneCountryTryLimit = it) } ?: config
                }
            )
        )

        add(
            cascadeSecondsDurationParamItem(
                name = "Server change delay same protocol",
                value = settingsStore.getActiveCascadeConfig()?.serverChangeDelaySameProtocol,
                onUpdated = { config, value ->
                    value?.let { config.copy(serverChangeDelaySameProtocol = it) } ?: config
                }
            )
        )

        add(
            cascadeSecondsDurationParamItem(
                name = "Server change delay different protocol",
                value = settingsStore.getActiveCascadeConfig()?.serverChangeDelayDifferentProtocol,
                onUpdated = { config, value ->
                    value?.let { config.copy(serverChangeDelayDifferentProtocol = it) } ?: config
                }
            )
        )

        add(
            ClickableItem(
                title = text("Reset connection settings"),
                onClick = ::onResetConnection
            )
        )
    }

    // Input is entered in seconds, stored in milliseconds
    private fun cascadeSecondsDurationParamItem(
        name: String,
        value: Long?,
        onUpdated: (ServersCascadeConfig, Long?) -> ServersCascadeConfig
    ): InputItem = InputItem(
        title = text("$name (seconds)"),
        description = text(value?.div(1000).toString()),
        onInputCommit = { newValue ->
            updateCascade { config ->
                onUpdated(config, newValue.toLongOrNull()?.let { TimeUnit.SECONDS.toMillis(it) })
            }
            invalidateOptions()
        }
    )

    /**
     * Follows the same flow as the seconds variant but without unit conversion; invalid input
     * keeps the current field, and a null count is shown as the text null.
     */
    private fun cascadeQuantityParamItem(
        name: String,
        value: Int?,
        onUpdated: (ServersCascadeConfig, Int?) -> ServersCascadeConfig
    ): InputItem = InputItem(
        title = text(name),
        description = text(value.toString()),
        onInputCommit = { newValue ->
            updateCascade { config -> onUpdated(config, newValue.toIntOrNull()) }
            invalidateOptions()
        }
    )

    private fun updateCascade(block: (ServersCascadeConfig) -> ServersCascadeConfig) {
        // Reads the active config, transforms it and stores the result as sandboxCascadeConfig, so
        // even an unchanged config becomes the stored sandbox copy. When there is no active
        // config, null is stored.
        settingsStore.sandboxCascadeConfig = settingsStore.getActiveCascadeConfig()?.let(block)
    }

    private fun onResetConnection() {
        // After sandboxCascadeConfig is cleared, the rows show whatever getActiveCascadeConfig
        // returns on the rebuild.
        settingsStore.sandboxCascadeConfig = null
        invalidateOptions()
    }

    // --------------------
    // tests
    // --------------------

    private fun prepareTestsSection(): List<TitleProvider> = buildList {
        add(HeaderItem2(text("Tests")))

        add(
            SandboxHost(
                titleText = text("SpecialOfferLogic"),
                descriptionText = settingsStore.discountPromoVariant?.id?.let {
                    text(it)
                } ?: text("None"),
                items = buildList {
                    addAll(
                        settingsStore.discountPromoConfig
                            ?.variants
                            .orEmpty()
                            .map {
                                ClickableItem(
                                    title = text(it.id),
                                    onClick = { onDiscountPromoVariantChanged(it) }
                                )
                            }
                    )
                }
            )
        )

        add(
            SandboxHost(
                titleText = text("SubscriptionsScreenTest"),
                descriptionText = settingsStore.subscriptionConfig?.id?.let {
                    text(it)
                } ?: text("None"),
                items = buildList {
                    addAll(
                        settingsStore.subscriptionScreenConfig
                            ?.subscriptions
                            .orEmpty()
                            .map {
                                ClickableItem(
                                    title = text(it.id),
                                    onClick = { onSubscriptionConfigVariantChanged(it) }
                                )
                            }
                    )
                }
            )
        )

        add(
            ClickableItem(
                title = text("Reset preoffer"),
                onClick = ::resetPreoffer
            )
        )

        add(
            SandboxHost(
                titleText = text("TrialTest"),
                descriptionText = settingsStore.trialVariant?.id?.let {
                    text(it)
                } ?: text("None"),
                items = buildList {
                    addAll(
                        settingsStore.trialConfig
                            ?.variants
                            .orEmpty()
                            .map {
                                ClickableItem(
                                    title = text(it.id),
                                    onClick = { onTrialVariantChanged(it) }
                                )
                            }
                    )
                }
            )
        )
    }

    private fun onDiscountPromoVariantChanged(variant: DiscountPromoVariant) {
        // Changing the promo variant also resets the discount controller before the rebuild.
        settingsStore.discountPromoVariant = variant
        discountController.reset()
        updateState { copy(items = prepareOptions()) }
    }

    private fun onSubscriptionConfigVariantChanged(variant: SubscriptionConfig) {
        // Unlike the other pickers, this one resets no other state.
        settingsStore.subscriptionConfig = variant
        updateState { copy(items = prepareOptions()) }
    }

    private fun resetPreoffer() {
        // Resets the controller without rebuilding the list; the message confirms the action.
        discountController.reset()
        emitEvent(MessageEvent("PreOffer timer and variant reset"))
    }

    private fun onTrialVariantChanged(variant: TrialVariant) {
        settingsStore.trialVariant = variant
        // Restarts the trial through resetTrialTimer, which also emits its own Trial reset
        // message.
        resetTrialTimer()
        updateState { copy(items = prepareOptions()) }
    }

    fun resetSpinWheelParams() {
        settingsStore.spinTryNowDialogShowed = false
        // Free spins go back to the selected variant's free coin count, or 0 when there is no
        // variant or coin config.
        settingsStore.freeSpins = (settingsStore.spinWheelConfigVariant?.coinConfig?.freeCoins ?: 0).toLong()
    }

    fun resetTrialTimer() {
        // The record is cleared and the running job cancelled before the remaining time is
        // recomputed and copied into the trial state, so the state gets the value computed after
        // the record is gone.
        settingsStore.trialRecord = null
        trialController.timerJob?.cancel()
        trialController.remainingMillis.value = trialController.computeTrialDurationMillis()
        trialController.updateTrialState { copy(remainingMillis = trialController.remainingMillis.value) }

        // Puts the stored trial keys back to their starting values: flags false, start time and
        // time left -1, and completion time 0.
        settingsRepository.run {
            putBoolean("prs_completed", false)
            putLong(-1L, "prs_started_time")
            putLong(-1L, "trial_time_left")
            putBoolean("prs_dialog", false)
            putLong(0L, "prs_completed_time")
            putBoolean("trial_completed_dialog_shown", false)
        }

        emitEvent(MessageEvent("Trial reset!"))
    }

    // -------------------------
    // general
    // ----------------------

    private fun prepareGeneralSection(): List<TitleProvider> = buildList {
        add(HeaderItem2(text("General")))

        add(
            ClickableItem(
                title = text("Reset cache"),
                onClick = ::onResetCaches
            )
        )

        add(
            ClickableItem(
                title = text("Reset cache and device id"),
                onClick = ::onResetCachesAndDeviceId
            )
        )
    }

    private fun onResetCaches() {
        // Passing false here and true in the device-id handler is the only difference between the
        // two; loading is cleared although neither handler sets it.
        clearAllCacheUseCase.invoke(false)
        updateState { copy(items = prepareOptions(), loading = false) }
    }

    private fun onResetCachesAndDeviceId() {
        clearAllCacheUseCase.invoke(true)
        updateState { copy(items = prepareOptions(), loading = false) }
    }

    // ---------------
    // common
    // -------------------

    private fun prepareCommonSection(): List<TitleProvider> = buildList {
        add(HeaderItem2(text("Common")))

        // The Sign Up row is offered only while the user is not logged in.
        if (!settingsRepository.isLoggedIn()) {
            add(
                ClickableItem(
                    title = text("Sign Up"),
                    onClick = ::onSignUp
                )
            )
        }

        add(
            SwitchItem(
                title = text("Test Mode"),
                description = null, checked = isTestMode(),
                onCheckedChanged = ::onTestModeSet
            )
        )

        add(
            SwitchItem(
                title = text("Use dev api"),
                description = null, checked = settingsStore.useDevAPI,
                onCheckedChanged = ::onUseDevAPISet
            )
        )
    }

    private fun onSignUp() {

    }

    private fun onTestModeSet() {
        // Flips the global test mode flag and rebuilds so the switch shows the new value.
        setTestMode(!isTestMode())
        updateState { copy(items = prepareOptions()) }
    }

    private fun onUseDevAPISet() {
        settingsStore.useDevAPI = !settingsStore.useDevAPI
        updateState { copy(items = prepareOptions()) }
    }

    /**
     * Runs block synchronously between setting loading to true and back to false. Work that
     * finishes later through a callback has to clear loading again itself, as the updateServers
     * callbacks do.
     */
    private fun withLoading(block: () -> Unit) {
        updateState { copy(loading = true) }
        block()
        updateState { copy(loading = false) }
    }

    private fun onCustomBillingModeSet() = withLoading {
        // Entering custom mode stores a trial general subscription and a VIP one and clears the
        // target processing. It then refreshes servers and rebuilds when the loader calls back.
        settingsRepository.setSandboxSubscription(generateSandboxSubscription(isTrial = true))
        settingsRepository.setSandboxVipSubscription(generateVipSandboxSubscription())
        settingsRepository.setSandboxTargetProcessing(null)
        configsLoader.updateServers {
            updateState { copy(items = prepareOptions(), loading = false) }
        }
    }

    private fun onDeviceBillingModeSet() = withLoading {
        // Clearing both sandbox subscriptions returns to device billing, because
        // isCustomBillingMode then reads false.
        settingsRepository.setSandboxSubscription(null)
        settingsRepository.setSandboxVipSubscription(null)
        configsLoader.updateServers {
            updateState { copy(items = prepareOptions(), loading = false) }
        }
    }

    private fun onIsTrialSubChanged() = withLoading {
        // The subscription is changed in place with apply and saved back; when none is stored,
        // null is saved.
        val subscription = settingsRepository.getSandboxSubscription()
        settingsRepository.setSandboxSubscription(
            subscription?.apply { isTrial = !isTrial }
        )
        configsLoader.updateServers {
            updateState { copy(items = prepareOptions(), loading = false) }
        }
    }

    /**
     * Replaces only the general sandbox subscription. The callback clears loading but does not
     * rebuild items, so the billing rows change on a later rebuild.
     */
    private fun onFakePurchase(subscriptionDesc: SubscriptionDesc) = withLoading {
        settingsRepository.setSandboxSubscription(
            generateSandboxSubscription(subscriptionDesc)
        )
        configsLoader.updateServers {
            updateState { copy(loading = false) }
        }
    }

    /**
     * The picked time is converted from milliseconds to seconds before it is stored as createdAt,
     * so 5000 ms becomes 5.
     */
    private fun onStartDateChanged(startAt: Calendar) = withLoading {
        settingsRepository.setSandboxSubscription(
            settingsRepository.getSandboxSubscription()?.apply { createdAt = TimeUnit.MILLISECONDS.toSeconds(startAt.timeInMillis) }
        )
        configsLoader.updateServers {
            updateState { copy(items = prepareOptions(), loading = false) }
        }
    }

    /**
     * setEndTime receives the picked time in milliseconds, unconverted.
     */
    private fun onExpireDateChanged(expireAt: Calendar) = withLoading {
        settingsRepository.setSandboxSubscription(
            settingsRepository.getSandboxSubscription()?.apply { setEndTime(expireAt.timeInMillis) }
        )
        configsLoader.updateServers {
            updateState { copy(items = prepareOptions(), loading = false) }
        }
    }

    /**
     * Applies the same conversions as the general start and end handlers, but to the VIP
     * subscription.
     */
    private fun onVipStartDateChanged(startAt: Calendar) = withLoading {
        settingsRepository.setSandboxVipSubscription(
            settingsRepository.getSandboxVipSubscription()?.apply { createdAt = TimeUnit.MILLISECONDS.toSeconds(startAt.timeInMillis) }
        )
        configsLoader.updateServers {
            updateState { copy(items = prepareOptions(), loading = false) }
        }
    }

    private fun onVipExpireDateChanged(expireAt: Calendar) = withLoading {
        settingsRepository.setSandboxVipSubscription(
            settingsRepository.getSandboxVipSubscription()?.apply { setEndTime(expireAt.timeInMillis) }
        )
        configsLoader.updateServers {
            updateState { copy(items = prepareOptions(), loading = false) }
        }
    }

    // =================
    // ---------------- region sandbox
    // ========================

    fun gainGeneralAccessIfNeeded() {
        viewModelScope.launch {
        }
    }

    fun gainVipAccessIfNeeded() {
        viewModelScope.launch {
        }
    }

    fun addCoins(coins: Int) {
        // Runs in viewModelScope. It reads the account from the flow's current value, gives it a
        // CoinsStatus with the existing transaction value (or empty when absent) and the entered
        // amount, then saves it.
        viewModelScope.launch {
            updateState { copy(loading = true) }
            val account = settingsRepository.getAccountFlow().value
            account?.coinsStatus = CoinsStatus(account?.coinsStatus?.transaction.orEmpty(), coins)
            settingsRepository.saveAccount(account)
            updateState { copy(items = prepareOptions(), loading = false) }
        }
    }

    // =================== // endregion sandbox

    fun randomEmail(): String {
        // Produces a local part, domain and suffix of 15, 10 and 5 random ASCII letters, which
        // makes 32 characters with the @ and the dot.
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        val randomString: (Int) -> String = { length ->
            (1..length).map { chars.random() }.joinToString("")
        }
        return "${randomString(15)}@${randomString(10)}.${randomString(5)}"
    }

}
