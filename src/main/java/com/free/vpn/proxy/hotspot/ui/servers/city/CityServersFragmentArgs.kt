/*
 * Holds the single required "country" argument of the city servers screen and converts it to and
 * from a Bundle or a SavedStateHandle. All four methods use the same key "country", so toBundle
 * followed by fromBundle gives back an equal instance, and the same holds for the SavedStateHandle
 * pair. Both readers apply one rule: the key must be present and its value non-null, or they throw
 * IllegalArgumentException.
 */
package com.free.vpn.proxy.hotspot.ui.servers.city

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CityServersFragmentArgs(
    val country: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("country", this.country)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["country"] = this.country
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CityServersFragmentArgs {
            bundle.classLoader = CityServersFragmentArgs::class.java.classLoader
            val __country : String?
            if (bundle.containsKey("country")) {
                __country = bundle.getString("country")
                if (__country == null) {
                    throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
            }
            return CityServersFragmentArgs(__country)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CityServersFragmentArgs {
            val __country : String?
            if (savedStateHandle.contains("country")) {
                __country = savedStateHandle["country"]
                if (__country == null) {
                    throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
            }
            return CityServersFragmentArgs(__country)
        }
    }
}
