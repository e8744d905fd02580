/*
 * Converts the single launchMode navigation argument between a DoneFragmentArgs object and either
 * a Bundle or a SavedStateHandle, always under the key "launchMode". toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back and
 * reject a missing or null entry. Each method checks whether LaunchMode is Parcelable or
 * Serializable to pick the storage path. Because LaunchMode is a Kotlin enum, and so extends
 * java.lang.Enum, which implements Serializable, the Serializable branch is the one taken.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class DoneFragmentArgs(
    val launchMode: LaunchMode
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // For LaunchMode the Parcelable check is false and the Serializable check is true, so
        // putSerializable stores the enum under the key that fromBundle reads.
        if (Parcelable::class.java.isAssignableFrom(LaunchMode::class.java)) {
            result.putParcelable("launchMode", this.launchMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LaunchMode::class.java)) {
            result.putSerializable("launchMode", this.launchMode as Serializable)
        } else {
            // This is reached only by a type that is neither Parcelable nor Serializable. An enum
            // is always Serializable, so LaunchMode never gets here.
            throw UnsupportedOperationException(LaunchMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LaunchMode::class.java)) {
            result.set("launchMode", this.launchMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LaunchMode::class.java)) {
            result.set("launchMode", this.launchMode as Serializable)
        } else {
            throw UnsupportedOperationException(LaunchMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoneFragmentArgs {
            // The class loader is set before reading so that the stored LaunchMode is unmarshalled
            // with this class's loader.
            bundle.classLoader = DoneFragmentArgs::class.java.classLoader
            val __launchMode : LaunchMode?
            if (bundle.containsKey("launchMode")) {
                if (Parcelable::class.java.isAssignableFrom(LaunchMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(LaunchMode::class.java)) {
                    // bundle.get returns Any?, and the cast is to a nullable type, so a stored
                    // null passes the cast and is rejected by the check below.
                    __launchMode = bundle.get("launchMode") as LaunchMode?
                } else {
                    throw UnsupportedOperationException(LaunchMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, which is refused because the
                // constructor takes a non-null LaunchMode.
                if (__launchMode == null) {
                    throw IllegalArgumentException("Argument \"launchMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value declared, an absent key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"launchMode\" is missing and does not have an android:defaultValue")
            }
            return DoneFragmentArgs(__launchMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DoneFragmentArgs {
            val __launchMode : LaunchMode?
            if (savedStateHandle.contains("launchMode")) {
                if (Parcelable::class.java.isAssignableFrom(LaunchMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(LaunchMode::class.java)) {
                    // The typed get infers LaunchMode? from the declared variable. Unlike
                    // fromBundle, no class loader is set on this path.
                    __launchMode = savedStateHandle["launchMode"]
                } else {
                    throw UnsupportedOperationException(LaunchMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launchMode == null) {
                    throw IllegalArgumentException("Argument \"launchMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launchMode\" is missing and does not have an android:defaultValue")
            }
            return DoneFragmentArgs(__launchMode)
        }
    }
}
