/*
 * Waits two seconds, then hands the bundle to the result callback held by ProcessingManagerImpl,
 * if one is set.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay

class FragmentBundleDelayedCallback(
    private val fragment: Fragment,
    private val listeners: ProcessingManagerImpl,
    private val bundle: Bundle
) {

    suspend fun invoke() {
        delay(2000)
        // Drops delivery if the fragment fell below STARTED during the delay, so no result arrives
        // while it is stopped.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            listeners.resultCallback?.invoke(bundle)
        }
    }
}
