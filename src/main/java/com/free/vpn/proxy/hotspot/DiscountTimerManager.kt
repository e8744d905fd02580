/*
 * Runs one discount countdown whose length comes from a stored offer config, and persists its
 * start so that a later instance resumes it. Remaining milliseconds and an active flag are
 * published as flows. Construction restores a stored start that is still within the duration.
 * startDiscount launches the countdown on an IO scope unless one is running, and reset cancels it
 * and restores the full duration.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.DiscountOfferConfig
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountStoreRecord
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class DiscountTimerManager(
    private val settings: AppConfigStore
) : DiscountController {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())

    private val activeState = MutableStateFlow(false)

    private var discountType: DiscountType? = null

    /**
     * Read once at construction; with no config or limit, orDefault(10L) gives 10 minutes, which
     * is 600000 ms.
     */
    private val totalDurationMs: Long = run {
        val config = ConfigStore.prefs.readObject(
            DiscountOfferConfig::class.java, null, "discount_offer_config", true
        ) as DiscountOfferConfig?
        val timeLimitMinutes = config?.timeLimitMinutes.orDefault(10L)
        TimeUnit.MINUTES.toMillis(timeLimitMinutes)
    }

    /**
     * The countdown starts from this value, and onEach keeps it current, so a later start
     * continues from where the last one stopped.
     */
    private var remainingMs: Long = totalDurationMs

    private var timerJob: Job? = null

    // Created before a stored discount is restored, which shortens it: the restored countdown writes here from the IO dispatcher at once
    val remainingTime = MutableStateFlow(remainingMs)

    /**
     * Eagerly shared in the IO scope; it holds the full duration until the first collected value
     * arrives.
     */
    val remainingTimeState: StateFlow<Long> = remainingTime.stateIn(
        scope = scope, started = SharingStarted.Eagerly, initialValue = totalDurationMs
    )

    init {
        val now = System.currentTimeMillis()
        val stored = settings.discountStartRecord
        // A stored start counts only while less than the full duration has passed since it.
        val validStart = stored?.takeIf { now - it.startTime < totalDurationMs }

        if (validStart != null) {
            // For example, with 10 minutes and a start 4 minutes ago, 6 minutes (360000 ms)
            // remain.
            remainingMs = totalDurationMs - (now - validStart.startTime)
            remainingTime.value = remainingMs
            // isRestored true keeps the stored record instead of writing a new start time.
            startDiscount(validStart.type, true)
        }
    }

    fun getActiveState() = activeState.asStateFlow()

    override fun startDiscount(type: DiscountType?, isRestored: Boolean) {
        discountType = type
        if (!isRestored) {
            val now = System.currentTimeMillis()
            // A null type is stored as SBS_EXPIRED, while discountType itself stays null.
            val resolved = type ?: DiscountType.SBS_EXPIRED
            settings.discountStartRecord = DiscountStoreRecord(now, resolved)
        }
        // A running countdown is left as it is: repeated calls neither restart it nor change its
        // remaining time, and only the type and the stored record change.
        if (timerJob?.isActive != true) {
            // Active before the countdown starts on the IO dispatcher: a screen opened right after this call shows the discount
            activeState.value = true
            // onCompletion clears the flag both when the flow finishes and when reset cancels the
            // job.
            timerJob = BooleanUtils.asTimerFlow(remainingMs).onCompletion {
                activeState.value = false
            }.onEach { ms ->
                remainingMs = ms
                remainingTime.value = ms
            }.launchIn(scope)
        }
    }

    /** Stops the countdown and forgets the stored start, so the next start gets the full duration. */
    override fun reset() {
        // activeState is not cleared here; the cancelled flow's onCompletion does that.
        timerJob?.cancel()
        timerJob = null
        discountType = null
        settings.discountStartRecord = null
        remainingMs = totalDurationMs
        remainingTime.value = totalDurationMs
    }
}
