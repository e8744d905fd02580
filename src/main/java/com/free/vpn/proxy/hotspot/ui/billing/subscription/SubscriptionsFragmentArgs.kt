/*
 * Converts a set of subscription-screen options to and from a Bundle or a SavedStateHandle, using
 * the same six string keys in both directions. Writers store launchSrc under a Parcelable path or
 * a Serializable path, chosen by checking which interface SbsScreenLaunchOrigin implements, and
 * always store the five booleans. Readers fall back to the constructor defaults for any key that
 * is absent. A key that is present but holds null is rejected with IllegalArgumentException,
 * except for the booleans read from a Bundle. The reader for a container must match the writer
 * that filled it, because only the key names are shared.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import java.io.Serializable

/**
 * Every flag defaults to false and launchSrc defaults to SbsScreenLaunchOrigin.Default, so an
 * empty Bundle or SavedStateHandle reads back as the no-argument instance.
 */
data class SubscriptionsFragmentArgs(
    val launchSrc: SbsScreenLaunchOrigin = SbsScreenLaunchOrigin.Default,
    val selectVipTabFirst: Boolean = false,
    val showVipOverlay: Boolean = false,
    val fromDiscountPromo: Boolean = false,
    val fromPreoffer: Boolean = false,
    val maxDiscountOffer: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a type that implements both interfaces is stored as
        // Parcelable. If it implements neither, no launchSrc key is written, and fromBundle then
        // returns Default for it.
        if (Parcelable::class.java.isAssignableFrom(SbsScreenLaunchOrigin::class.java)) {
            result.putParcelable("launchSrc", this.launchSrc as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SbsScreenLaunchOrigin::class.java)) {
            result.putSerializable("launchSrc", this.launchSrc as Serializable)
        }
        // The booleans are written unconditionally, so after a round trip fromBundle reads each
        // stored value rather than its default.
        result.putBoolean("selectVipTabFirst", this.selectVipTabFirst)
        result.putBoolean("showVipOverlay", this.showVipOverlay)
        result.putBoolean("fromDiscountPromo", this.fromDiscountPromo)
        result.putBoolean("fromPreoffer", this.fromPreoffer)
        result.putBoolean("maxDiscountOffer", this.maxDiscountOffer)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // These keys match those used in toBundle, so either container can be read by its matching
        // from method with the same result.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SbsScreenLaunchOrigin::class.java)) {
            result.set("launchSrc", this.launchSrc as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SbsScreenLaunchOrigin::class.java)) {
            result.set("launchSrc", this.launchSrc as Serializable)
        }
        result.set("selectVipTabFirst", this.selectVipTabFirst)
        result.set("showVipOverlay", this.showVipOverlay)
        result.set("fromDiscountPromo", this.fromDiscountPromo)
        result.set("fromPreoffer", this.fromPreoffer)
        result.set("maxDiscountOffer", this.maxDiscountOffer)
        return result
    }

    companion object {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionsFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined Parcelable classes
            // such as SbsScreenLaunchOrigin, which the default loader may not find.
            bundle.classLoader = SubscriptionsFragmentArgs::class.java.classLoader
            val launchSrc: SbsScreenLaunchOrigin?
            if (!bundle.containsKey("launchSrc")) {
                launchSrc = SbsScreenLaunchOrigin.Default
            } else {
                // This check only runs when the key is present, so the
                // UnsupportedOperationException appears only if a caller stored launchSrc for an
                // unsupported type.
                if (Parcelable::class.java.isAssignableFrom(SbsScreenLaunchOrigin::class.java) || Serializable::class.java.isAssignableFrom(
                        SbsScreenLaunchOrigin::class.java
                    )
                ) {
                    // The cast is to a nullable type, so a stored null gets past it and is caught
                    // by the check that follows. A value of another class throws
                    // ClassCastException here.
                    launchSrc = bundle.get("launchSrc") as SbsScreenLaunchOrigin?
                    if (launchSrc == null) {
                        throw IllegalArgumentException("Argument \"launchSrc\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SbsScreenLaunchOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // Example: a Bundle holding only showVipOverlay=true yields launchSrc Default,
            // showVipOverlay true and the other four flags false.
            val selectVipTabFirst =
                if (bundle.containsKey("selectVipTabFirst")) bundle.getBoolean("selectVipTabFirst") else false
            val showVipOverlay =
                if (bundle.containsKey("showVipOverlay")) bundle.getBoolean("showVipOverlay") else false
            val fromDiscountPromo =
                if (bundle.containsKey("fromDiscountPromo")) bundle.getBoolean("fromDiscountPromo") else false
            val fromPreoffer =
                if (bundle.containsKey("fromPreoffer")) bundle.getBoolean("fromPreoffer") else false
            val maxDiscountOffer =
                if (bundle.containsKey("maxDiscountOffer")) bundle.getBoolean("maxDiscountOffer") else false
            // Arguments are passed by position, so this order must follow the constructor's
            // parameter order.
            return SubscriptionsFragmentArgs(
                launchSrc,
                selectVipTabFirst,
                showVipOverlay,
                fromDiscountPromo,
                fromPreoffer,
                maxDiscountOffer
            )
        }

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionsFragmentArgs {
            // The rules for launchSrc are the same as in fromBundle: absent gives Default, null
            // throws, and an unsupported type throws.
            val launchSrc: SbsScreenLaunchOrigin?
            if (!savedStateHandle.contains("launchSrc")) {
                launchSrc = SbsScreenLaunchOrigin.Default
            } else {
                if (Parcelable::class.java.isAssignableFrom(SbsScreenLaunchOrigin::class.java) || Serializable::class.java.isAssignableFrom(
                        SbsScreenLaunchOrigin::class.java
                    )
                ) {
                    launchSrc = savedStateHandle.get<SbsScreenLaunchOrigin?>("launchSrc")
                    if (launchSrc == null) {
                        throw IllegalArgumentException("Argument \"launchSrc\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SbsScreenLaunchOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // A SavedStateHandle can map a key to null, so a present key with a null value throws
            // here instead of falling back to false.
            val selectVipTabFirst: Boolean
            if (savedStateHandle.contains("selectVipTabFirst")) {
                selectVipTabFirst = savedStateHandle.get<Boolean?>("selectVipTabFirst")
                    ?: throw IllegalArgumentException("Argument \"selectVipTabFirst\" of type boolean does not support null values")
            } else {
                selectVipTabFirst = false
            }
            val showVipOverlay: Boolean
            if (savedStateHandle.contains("showVipOverlay")) {
                showVipOverlay = savedStateHandle.get<Boolean?>("showVipOverlay")
                    ?: throw IllegalArgumentException("Argument \"showVipOverlay\" of type boolean does not support null values")
            } else {
                showVipOverlay = false
            }
            val fromDiscountPromo: Boolean
            if (savedStateHandle.contains("fromDiscountPromo")) {
                fromDiscountPromo = savedStateHandle.get<Boolean?>("fromDiscountPromo")
                    ?: throw IllegalArgumentException("Argument \"fromDiscountPromo\" of type boolean does not support null values")
            } else {
                fromDiscountPromo = false
            }
            val fromPreoffer: Boolean
            if (savedStateHandle.contains("fromPreoffer")) {
                fromPreoffer = savedStateHandle.get<Boolean?>("fromPreoffer")
                    ?: throw IllegalArgumentException("Argument \"fromPreoffer\" of type boolean does not support null values")
            } else {
                fromPreoffer = false
            }
            val maxDiscountOffer: Boolean
            if (savedStateHandle.contains("maxDiscountOffer")) {
                maxDiscountOffer = savedStateHandle.get<Boolean?>("maxDiscountOffer")
                    ?: throw IllegalArgumentException("Argument \"maxDiscountOffer\" of type boolean does not support null values")
            } else {
                maxDiscountOffer = false
            }
            // Only keys that are present and non-null change a field from its default. For
            // example, a handle containing only maxDiscountOffer=true differs from the defaults in
            // that one field.
            return SubscriptionsFragmentArgs(
                launchSrc,
                selectVipTabFirst,
                showVipOverlay,
                fromDiscountPromo,
                fromPreoffer,
                maxDiscountOffer
            )
        }
    }
}
