/*
 * Recreates the given activity when the shared locale changes its language code. The locale flow
 * is shared in LocaleUtils' IO scope and seeded with its current value. That seed is dropped, so
 * only later changes count; nulls and repeats of the same code are skipped.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.ui.base.NewBaseActivity
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class ActivityFlowCollector(private val activity: NewBaseActivity)  {

    suspend fun collect() {
        // The final stateIn suspends until the first change arrives, so collect does not return
        // before then.
        LocaleUtils.localeState
            .stateIn(
                LocaleUtils.ioScope,
                SharingStarted.WhileSubscribed(
                    replayExpirationMillis = 0,
                    stopTimeoutMillis = 0
                ),
                LocaleUtils.localeState.value
            )
            .drop(1)
            .filterNotNull()
            .distinctUntilChangedBy { it.code }
            .onEach(RecreateActivityCoroutine(activity))
            .stateIn(activity.lifecycleScope)
    }

}
