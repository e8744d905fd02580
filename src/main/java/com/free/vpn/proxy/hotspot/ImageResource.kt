/*
 * Parcelable data class holding a single Android resource id; writeToParcel writes only resId as
 * an int, and CREATOR comes from IndexedParcelCreator.
 */
package com.free.vpn.proxy.hotspot

import android.os.Parcel
import android.os.Parcelable

data class ImageResource(
    val resId: Int,
) : ParcelableData {

    override fun describeContents(): Int = 0

    override fun toString(): String = "ImageRes(res=$resId)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(resId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = IndexedParcelCreator(14)
    }
}
