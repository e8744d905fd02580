package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Decides whether a stored push message may be shown now. Each message kind has its own rule, and
 * a missing or false "enabled" flag always makes it ineligible.
 */
class PushMessageEligibilityChecker(
    private val context: Context,
    private val settingsStore: PushConfigRepository,
    private val settings: AppSettings,
    private val trialController: TrialStateManager,
) : MarkerInterface2 {

    /**
     * SupervisorJob keeps one failing child from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // The null initial value is dropped by filterNotNull, so the processor only receives real
        // states. WhileSubscribed(0, 0) stops sharing and resets to null as soon as the last
        // collector leaves.
        settingsStore.pushMessageState
            .stateIn(
                settingsStore.scope,
                SharingStarted.WhileSubscribed(0, 0),
                null
            )
            .filterNotNull()
            .onEach(PushUpdateProcessor(this, null))
            .launchIn(scope)
    }

    /**
     * Kinds are tested in this order, so a message flagged as several kinds follows the first
     * matching branch. Unknown kinds are never eligible.
     */
    fun isPushMessageEligible(message: PushMessageEntity): Boolean {
        return when {
            message.isOneTime -> {
                message.item.enabled.booleanOrDefault(false)
                        && !message.isShown
            }

            message.isRetentionMessage -> {
                val daysFromLastUse = message.item.options?.daysFromLastUse.longOrDefault(1)
                val lastAppLaunchTime = settingsStore.lastAppLaunchTime
                // A launch time of zero or less means none was recorded, so retention never fires.
                // With the default of 1 day, it fires only after more than 86,400,000 ms since the
                // last launch.
                val daysFromLastUseElapsed = lastAppLaunchTime > 0
                        && System.currentTimeMillis() - lastAppLaunchTime > TimeUnit.DAYS.toMillis(
                    daysFromLastUse
                )

                message.item.enabled.booleanOrDefault(false)
                        && daysFromLastUseElapsed
                        && !message.isShown
            }

            message.isTrialExpiredMessage -> {
                val minutesFromTrialEnds =
                    message.item.options?.minutesFromTrialEnds.longOrDefault(10)
                val trialPassedMinutes = settings.getBoolean("prs_completed")
                val trialPassedTime = settings.getLong("prs_completed_time")
                val trialPassed = settings.getSubscriptionStatus().isTrial &&
                        trialPassedMinutes
                // With the default of 10 minutes, a trial completed at time T becomes eligible
                // from T + 600,000 ms. A missing completion time means not eligible.
                val pushShowTime = if (trialPassedTime > 0) {
                    System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutesFromTrialEnds) >= trialPassedTime
                } else false

                message.item.enabled.booleanOrDefault(false)
                        && trialPassed
                        && pushShowTime
                        && (if (message.isRepeatable) {
                    // A repeatable message needs a positive interval, more than that interval
                    // since its last show, and an unreached show limit. A one-shot message only
                    // needs to be unshown.
                    message.repeatIntervalMillis > 0
                            && System.currentTimeMillis() - message.lastShowTime > message.repeatIntervalMillis
                            && !message.isShowLimitReached
                } else !message.isShown)
            }

            message.isSubscriptionEndsSoonMessage -> {
                val productId = getSubscription()?.productId.stringOrEmpty()
                val isSubscriptionActive = settings.getSubscriptionStatus().isActive
                val isNotTrialSubscription = getSubscription()?.isTrialSubscription == false
                // With no entry for this product, the threshold defaults to 7 days.
                val daysToExpire = message.item.options?.daysToExpire
                    ?.firstOrNull { it.key == productId }
                    ?.value
                    .intOrDefault(7)
                val daysMillis = TimeUnit.DAYS.toMillis(daysToExpire.toLong())
                // An expiry already in the past gives a negative difference, which also counts as
                // expiring soon. A missing expiry counts as not soon.
                val expiresSoon = getSubscription()?.expireTime?.let {
                    it - System.currentTimeMillis() <= daysMillis
                }.booleanOrDefault(false)

                message.item.enabled.booleanOrDefault(false)
                        && isNotTrialSubscription
                        && isSubscriptionActive
                        && expiresSoon
                        && (if (message.isRepeatable) {
                    message.repeatIntervalMillis > 0
                            && System.currentTimeMillis() - message.lastShowTime > message.repeatIntervalMillis
                            && !message.isShowLimitReached
                } else !message.isShown)
            }

            message.isSubscriptionExpiredMessage -> {
                val isSubscriptionExpired = settings.getSubscriptionStatus().isExpired
                val minutesFromExpired =
                    message.item.options?.minutesFromTrialEnds.longOrDefault(10)
                val isNotTrialSubscription = getSubscription()?.isTrialSubscription == false
                val expireTime =
                    getSubscription()?.expireTime?.toLong().longOrDefault(-1L)
                // A missing or non-positive expiry time makes this false. Otherwise the 10-minute
                // default means eligibility starts 600,000 ms after expiry.
                val expireTimePassed = if (expireTime > 0) {
                    System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutesFromExpired) >= getSubscription()?.expireTime?.toLong()
                        .longOrDefault(-1)
                } else false

                message.item.enabled.booleanOrDefault(false)
                        && isSubscriptionExpired
                        && isNotTrialSubscription
                        && expireTimePassed
                        && (if (message.isRepeatable) {
                    message.repeatIntervalMillis > 0
                            && System.currentTimeMillis() - message.lastShowTime > message.repeatIntervalMillis
                            && !message.isShowLimitReached
                } else !message.isShown)
            }

            message.isTrialDailyWelcomeMessage -> {
                val isTrialNow = trialController.isRecurrentTrialActive()

                message.item.enabled.booleanOrDefault(false)
                        && isTrialNow
                        && !message.isShown
            }

            else -> false
        }
    }

    private fun getSubscription(): Subscription? {
        return settings.getGeneralSubscription()
    }
}
