/*
 * A navigation action that opens the subscriptions destination with a launch origin and five
 * boolean flags. The navigation component reads actionId and arguments. The getter builds a new
 * Bundle on every access, under fixed key names that the receiving screen must read back
 * unchanged. equals, hashCode and toString all cover the same six values, so directions with equal
 * values are interchangeable.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import java.io.Serializable

class OpenSubscriptionsDirections(
        val launchSrc: SbsScreenLaunchOrigin,
        val selectVipTabFirst: Boolean,
        val showVipOverlay: Boolean,
        val fromDiscountPromo: Boolean,
        val fromPreoffer: Boolean,
        val maxDiscountOffer: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.openSubscriptions

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Chooses the storage method by the origin's class at runtime. Parcelable is tried
            // before Serializable, and if the class is neither, the launchSrc key is left out
            // entirely.
            if (Parcelable::class.java.isAssignableFrom(SbsScreenLaunchOrigin::class.java)) {
                result.putParcelable("launchSrc", this.launchSrc as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SbsScreenLaunchOrigin::class.java)) {
                result.putSerializable("launchSrc", this.launchSrc as Serializable)
            }
            result.putBoolean("selectVipTabFirst", this.selectVipTabFirst)
            result.putBoolean("showVipOverlay", this.showVipOverlay)
            result.putBoolean("fromDiscountPromo", this.fromDiscountPromo)
            result.putBoolean("fromPreoffer", this.fromPreoffer)
            result.putBoolean("maxDiscountOffer", this.maxDiscountOffer)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match rather than an is-check, so a subclass instance never
        // equals this one.
        if (other == null || other.javaClass != OpenSubscriptionsDirections::class.java) return false
        val directions: OpenSubscriptionsDirections = other as OpenSubscriptionsDirections
        if (this.launchSrc != directions.launchSrc) {
            return false
        } else if (this.selectVipTabFirst != directions.selectVipTabFirst) {
            return false
        } else if (this.showVipOverlay != directions.showVipOverlay) {
            return false
        } else if (this.fromDiscountPromo != directions.fromDiscountPromo) {
            return false
        } else if (this.fromPreoffer != directions.fromPreoffer) {
            return false
        } else {
            return this.maxDiscountOffer == directions.maxDiscountOffer
        }
    }

    override fun hashCode(): Int {
        // Each flag adds 1 or 0 after a multiply by 31, with overflow wrapping. For example,
        // origin hash h with only maxDiscountOffer true gives h·31^5 + 1.
        var result = this.launchSrc.hashCode()
        result = 31 * result + (if (this.selectVipTabFirst) 1 else 0)
        result = 31 * result + (if (this.showVipOverlay) 1 else 0)
        result = 31 * result + (if (this.fromDiscountPromo) 1 else 0)
        result = 31 * result + (if (this.fromPreoffer) 1 else 0)
        result = 31 * result + (if (this.maxDiscountOffer) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The text uses the action name OpenSubscriptions, not the class name.
        return "OpenSubscriptions(launchSrc=" + this.launchSrc + ", selectVipTabFirst=" + this.selectVipTabFirst + ", showVipOverlay=" + this.showVipOverlay + ", fromDiscountPromo=" + this.fromDiscountPromo + ", fromPreoffer=" + this.fromPreoffer + ", maxDiscountOffer=" + this.maxDiscountOffer + ")"
    }
}
