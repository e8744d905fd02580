/*
 * Decides whether a stored push message may be shown, and produces it when its queued work asks
 * for it. The init block turns the config repository's pushMessageState into a state flow and runs
 * a PushUpdateProcessor with this checker for each non-null update. isPushMessageEligible routes a
 * message by its type flag to a rule built from settings, subscription data and trial state.
 * create reloads the encrypted entity, checks it again and records the show before returning it.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.work.Data
import androidx.work.WorkManager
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

class PushMessageEligibilityChecker(
    val context: Context,
    private val settingsStore: PushConfigRepository,
    private val settings: AppSettings,
    private val trialController: TrialStateManager,
) : MarkerInterface2, PushMessageFactory {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope's other coroutines.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // The initial null is dropped by filterNotNull, and only later non-null states reach
        // processing, collected in this checker's own scope.
        settingsStore.pushMessageState
            .stateIn(
                settingsStore.scope,
                SharingStarted.WhileSubscribed(0, 0),
                null
            )
            .filterNotNull()
            .onEach { PushUpdateProcessor(it, this).process() }
            .launchIn(scope)
    }

    /**
     * The first matching type flag wins, so a message with several flags is judged by the earliest
     * branch, and unknown types are never eligible. Every branch requires the item's enabled flag,
     * and a null flag counts as false.
     */
    fun isPushMessageEligible(message: PushMessageEntity): Boolean {
        return when {
            message.isOneTime -> {
                message.item.enabled.booleanOrDefault(false)
                        && !message.isShown
            }

            message.isRetentionMessage -> {
                // The default is 1 day. A last launch time of 0 or less never qualifies; with 3
                // days configured, a last launch 4 days ago passes.
                val daysFromLastUse = message.item.options?.daysFromLastUse.longOrDefault(1)
                val lastAppLaunchTime = settingsStore.lastAppLaunchTime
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
                // Eligibility needs both the trial status and the prs_completed flag. The show
                // waits minutesFromTrialEnds (default 10) after prs_completed_time, so a mark at T
                // becomes eligible from T + 600,000 ms.
                val trialPassedMinutes = settings.getBoolean("prs_completed")
                val trialPassedTime = settings.getLong("prs_completed_time")
                val trialPassed = settings.getSubscriptionStatus().isTrial &&
                        trialPassedMinutes
                val pushShowTime = if (trialPassedTime > 0) {
                    System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutesFromTrialEnds) >= trialPassedTime
                } else false

                message.item.enabled.booleanOrDefault(false)
                        && trialPassed
                        && pushShowTime
                        && (if (message.isRepeatable) {
                    // A repeatable message needs a positive interval, more than that interval
                    // since the last show, and its show limit not reached; a one-off message only
                    // needs to be unshown.
                    message.repeatIntervalMillis > 0
                            && System.currentTimeMillis() - message.lastShowTime > message.repeatIntervalMillis
                            && !message.isShowLimitReached
                } else !message.isShown)
            }

            message.isSubscriptionEndsSoonMessage -> {
                // Days are looked up by product id and fall back to 7 when nothing matches or
                // there is no subscription. With 7 days, an expiry 5 days ahead passes, and so
                // does any past expiry, because the difference is negative.
                val productId = getSubscription()?.productId.orEmpty()
                val isSubscriptionActive = settings.getSubscriptionStatus().isActive
                // With no subscription, null == false is false, so the message is never eligible.
                val isNotTrialSubscription = getSubscription()?.isTrialSubscription() == false
                val daysToExpire = message.item.options?.daysToExpire
                    ?.firstOrNull { it.key == productId }
                    ?.value
                    .orDefaultInt(7)
                val daysMillis = TimeUnit.DAYS.toMillis(daysToExpire.toLong())
                val expiresSoon = getSubscription()?.getExpireTime()?.let {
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
                // The delay after expiry also reads minutesFromTrialEnds, with a default of 10.
                val minutesFromExpired =
                    message.item.options?.minutesFromTrialEnds.longOrDefault(10)
                val isNotTrialSubscription = getSubscription()?.isTrialSubscription() == false
                val expireTime =
                    getSubscription()?.getExpireTime()?.toLong().longOrDefault(-1L)
                // Eligible once expiry plus the delay has passed; a missing or non-positive expire
                // time never qualifies.
                val expireTimePassed = if (expireTime > 0) {
                    System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutesFromExpired) >= getSubscription()?.getExpireTime()?.toLong()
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

    /**
     * The stored message under the input's "entityId", counted as shown now. A test push (adb
     * SHOW_PUSH) is shown whatever its rules say; any other is checked again, since its conditions
     * may have changed since it was queued. Its queued-show mark is cleared so a later config check
     * can queue it again.
     */
    override fun create(data: Data): PushMessage? {
        val id = data.getString("entityId") ?: return null
        val entity = settingsStore.dataStore.getEncryptedObject(id, PushMessageEntity::class.java, null) ?: return null
        if (!data.getBoolean("test", false) && !isPushMessageEligible(entity)) return null
        entity.showCounter++
        entity.lastShowTime = System.currentTimeMillis()
        entity.scheduledWorkerId = null
        settingsStore.saveNotification(id, entity)
        return PushMessage(id, entity)
    }

    /**
     * Stores the message's state under its id; a message gone from the config (no entity) has its
     * queued show cancelled instead.
     */
    fun syncPushMessages(id: String, entity: PushMessageEntity?) {
        if (entity == null) {
            // Queued work is unique under the message id, so cancelling by id drops its pending
            // show.
            WorkManager.getInstance(context).cancelUniqueWork(id)
        } else {
            settingsStore.saveNotification(id, entity)
        }
    }

    /**
     * Read fresh on each call, so a single eligibility check may query the settings several times.
     */
    private fun getSubscription(): Subscription? {
        return settings.getGeneralSubscription()
    }
}
