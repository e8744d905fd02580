/*
 * Parcelable FAQ entry whose answer and title are constructor data, while collapsed is a mutable
 * flag outside the constructor, so data-class equality and copy ignore it.
 */
package com.free.vpn.proxy.hotspot.data.model.faq

import android.os.Parcel
import android.os.Parcelable

data class FaqItem(
    val answer: String = "",
    val title: String = ""
) : Parcelable {
    var collapsed: Boolean = true

    /**
     * Reads in the same order writeToParcel writes: answer, title, then collapsed as a byte, with
     * null strings becoming empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
        collapsed = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeString(title)
        // The flag travels as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (collapsed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FaqItem> {
        override fun createFromParcel(parcel: Parcel): FaqItem {
            return FaqItem(parcel)
        }

        override fun newArray(size: Int): Array<FaqItem?> {
            return arrayOfNulls(size)
        }
    }
}
