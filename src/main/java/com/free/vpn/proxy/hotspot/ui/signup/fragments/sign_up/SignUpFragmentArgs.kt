/*
 * Holds the sign-up screen's one navigation argument, isTrial, and converts it to and from a
 * Bundle or SavedStateHandle under the key "isTrial". A missing key reads as false in both
 * directions, matching the constructor default. In a SavedStateHandle, a key that is present but
 * holds null throws IllegalArgumentException rather than defaulting.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(
    val isTrial: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("isTrial", this.isTrial)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("isTrial", this.isTrial)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            // The class loader is set before any read from the bundle.
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val __result: Boolean
            if (bundle.containsKey("isTrial")) {
                __result = bundle.getBoolean("isTrial")
            } else {
                __result = false
            }
            return SignUpFragmentArgs(
                __result
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpFragmentArgs {
            val __result: Boolean?
            if (savedStateHandle.contains("isTrial")) {
                // The handle's get is untyped, so a stored null reaches here and must be rejected
                // by the check below.
                __result = savedStateHandle["isTrial"]
                if (__result == null) {
                    throw IllegalArgumentException("Argument \"isTrial\" of type boolean does not support null values")
                }
            } else {
                __result = false
            }
            return SignUpFragmentArgs(
                __result
            )
        }
    }
}
