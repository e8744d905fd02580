/*
 * Decides whether the lifetime offer may be shown and runs its countdown. sync() bumps a trigger;
 * offerState debounces it by the variant's delay, stores the variant id in tag, then starts the
 * timer through restartCollectionIfNeeded or cancels it. The timer writes each
 * remaining-milliseconds value to settingsStore, so a new run can resume from it. collectionJob
 * and isStarted together stop a second timer from launching while one runs.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

import com.free.vpn.proxy.hotspot.data.model.config.LifetimeOfferVariant

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class SubscriptionManager(
    val context: Context,
    private val appSettings: IAppSettingRepository,
    val settingsStore: SettingsStore
) : ConfigListener {
    private var tag: String? = null
    private var collectionJob: Job? = null

    /**
     * All timer and state collection runs on Dispatchers.IO in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * True only between the timer flow's start and completion.
     */
    private val isStarted = AtomicBoolean(false)
    private val trigger = MutableStateFlow(0L)

    /**
     * Built once at construction, so its duration is fixed by the values read then:
     * BooleanUtils.orElse chooses between the saved remaining time (ignored when -1) and the
     * config timeout in minutes converted to milliseconds, e.g. 20 minutes becomes 1,200,000 ms.
     */
    private val timeoutFlow: Flow<Any?> = run {
        val lifeTimeOfferTimeByApp = settingsStore.lifetimePromoTimeRemain.takeIf { it != -1L }
        val lifeTimeOfferTimeByConfig = BooleanUtils.getIntOrDefault(
            20,
            getLifetimeOfferVariant()?.timeoutMinutes
        ) // minutes

        BooleanUtils.asTimerFlow(
            BooleanUtils.orElse(
                lifeTimeOfferTimeByApp, TimeUnit.MINUTES.toMillis(lifeTimeOfferTimeByConfig.toLong())
            )
        ).onStart { isStarted.set(true) }.onEach { remainingMs ->
            settingsStore.lifetimePromoTimeRemain = remainingMs
        }.onCompletion {
            // onCompletion also runs on cancellation, so a cancelled timer frees the guard for a
            // later launch.
            isStarted.set(false)
        }
    }

    /**
     * Checks run in order and any failing one returns false: no active subscription, no lifetime
     * item in the subscription config, a VIP or general subscription that is not lifetime, trial
     * users having "prs_completed" set, a variant present with promo config enabled, and the promo
     * not yet completed.
     */
    fun shouldShowLifetimeOffer(): Boolean {
        val settings = appSettings as AppSettingRepository
        if(settings.getSubscriptionStatus().isActive) {
            return false
        }

        val hasLifeTimeOfferConfig = settingsStore.subscriptionConfig?.items?.any { it.isLifetime } == true
        if(hasLifeTimeOfferConfig) {
            return false
        }

        // With neither VIP nor general subscription, the let yields null and booleanOrDefault
        // receives false as the default.
        val generalSubscriptionNotLifetime = BooleanUtils.booleanOrDefault(
            (settings.getEffectiveVipSubscription()
                ?: settings.getGeneralSubscription())?.let { !it.isLifetime() }, false
        )
        if(!generalSubscriptionNotLifetime) {
            return false
        }

        val generalSubscriptionIsTrial = (settings.getSubscriptionStatus().isTrial)
        val prsCompleted = settings.getBoolean("prs_completed")

        if(generalSubscriptionIsTrial && !prsCompleted) {
            return false
        }

        val generalSubscriptionIsNotLifetime = BooleanUtils.booleanOrDefault(
            (settings.getEffectiveVipSubscription()
                ?: settings.getGeneralSubscription())?.let { !it.isLifetime() }, false
        )
        if(!generalSubscriptionIsNotLifetime) {
            return false
        }

        val lifetimeOfferVariantIsEnabled = getLifetimeOfferVariant() != null && BooleanUtils.booleanOrDefault(
            settingsStore.lifetimePromoConfig?.enabled, false
        )
        if(!lifetimeOfferVariantIsEnabled) {
            return false
        }

        val lifetimeOfferSeenByUser = settingsStore.lifetimePromoCompleted
        val show = !lifetimeOfferSeenByUser

        return show
    }

    /**
     * Each call builds a separate StateFlow in scope whose initial value is the current tag.
     * WhileSubscribed keeps the upstream running only while something collects it, so sync() has
     * an effect only then. The debounce delay is the variant's delayMs, or 500 ms through orElse.
     */
    fun offerState(): StateFlow<Any?> =
        trigger.debounce { BooleanUtils.orElse(getLifetimeOfferVariant()?.delayMs, 500L) }
            .onEach {
                tag = getLifetimeOfferVariant()?.id
            }.onEach {
                if (shouldShowLifetimeOffer()) {
                    restartCollectionIfNeeded()
                } else {
                    // Cancelling sets isStarted back to false through onCompletion, and clearing
                    // the reference lets restartCollectionIfNeeded launch again.
                    collectionJob?.cancel()
                    collectionJob = null
                }
            }.stateIn(
            scope, SharingStarted.WhileSubscribed(), tag
        )

    /** Wakes offerState, which then re-reads the variant and starts or stops the timer. */
    override fun sync() {
        trigger.value = System.currentTimeMillis()
    }

    fun getLifetimeOfferVariant(): LifetimeOfferVariant? {
        return settingsStore.lifetimeOfferVariant
    }

    /**
     * Перезапускает [timeoutFlow] после принудительной очистки lifetime-состояния.
     * Также гарантирует, что если оффер был завершён, а теперь снова доступен (например, после 24 часов),
     * он будет корректно отображаться с нуля.
     */
    fun restartCollectionIfNeeded() {
        // Example: offer completed and test started 25 hours ago, so both values are reset and the
        // offer becomes eligible again if the other checks pass.
        val testStartTime = settingsStore.lifetimeTestStartTime
        if (testStartTime > 0) {
            val offerCompleted = settingsStore.lifetimePromoCompleted
            val oneDayMs = TimeUnit.DAYS.toMillis(1)
            if (offerCompleted && System.currentTimeMillis() - testStartTime > oneDayMs) { // 24 hours
                settingsStore.lifetimeTestStartTime = 0L
                settingsStore.lifetimePromoCompleted = false
            }
        }
        if(shouldShowLifetimeOffer()) {
            // Requires both no held job and no running collection, so repeated syncs never start
            // parallel timers.
            if (collectionJob == null && !isStarted.get()) {
                collectionJob = timeoutFlow.launchIn(scope)
            }
        }
    }
}
