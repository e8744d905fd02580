/*
 * Offers static versions of the six DefaultLifecycleObserver callbacks, each taking the observer
 * and owner and leaving both untouched.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** No-op bodies for the [DefaultLifecycleObserver] callbacks. */
abstract class LifecycleObserverDefaults {
    companion object {
        @JvmStatic
        fun onCreate(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {

        }

        @JvmStatic
        fun onStart(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {

        }

        @JvmStatic
        fun onResume(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {

        }

        @JvmStatic
        fun onPause(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {

        }

        @JvmStatic
        fun onStop(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {

        }

        @JvmStatic
        fun onDestroy(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {

        }
    }
}
