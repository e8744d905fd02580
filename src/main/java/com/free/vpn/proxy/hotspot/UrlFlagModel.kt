/*
 * Lets a URL image model travel in a Parcel, for example inside a Bundle, by writing and reading
 * its one url string.
 */
package com.free.vpn.proxy.hotspot

import android.os.Parcel
import android.os.Parcelable

/** An image (a country flag, a site icon) loaded from a URL. */
data class UrlFlagModel(val url: String) : ParcelableData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UrlFlagModel> {
            // Reads back the one string that writeToParcel wrote; the !! throws if that slot holds
            // null.
            override fun createFromParcel(parcel: Parcel): UrlFlagModel = UrlFlagModel(parcel.readString()!!)

            override fun newArray(size: Int): Array<UrlFlagModel?> = arrayOfNulls(size)
        }
    }
}
