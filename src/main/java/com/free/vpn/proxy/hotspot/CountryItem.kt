/*
 * Describes one selectable country with a display name, dialling prefix, flag image and selected
 * flag, passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order (name, code, flag, selected), or reading
 * back shifts fields. The companion holds seven preset entries, all unselected. Equality compares
 * every field, so a preset and an item differing only in selected are unequal.
 */
package com.free.vpn.proxy.hotspot

import android.os.Parcel
import android.os.Parcelable

class CountryItem(
    val name: String,
    val code: String,
    val flag: ParcelableData,
    val selected: Boolean
) : Parcelable {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CountryItem) return false
        val that = o
        if (this.name != that.name) return false
        if (this.code != that.code) return false
        if (this.flag != that.flag) return false
        if (this.selected != that.selected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + flag.hashCode()
        // Booleans hash as 1 or 0, matching how writeToParcel stores selected.
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CountryItem(" +
                "name=" + name + ", " +
                "code=" + code + ", " +
                "flag=" + flag + ", " +
                "selected=" + selected + ")"
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the layout that CREATOR reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.code)
        // flag is written together with its class, so the reader needs a class loader that can
        // find its concrete type.
        out.writeParcelable(this.flag, flags)
        out.writeInt((if (this.selected) 1 else 0))
    }

    /**
     * Presets are shared instances with read-only properties. To mark one selected, build a new
     * CountryItem with the same name, code and flag.
     */
    companion object {
        val CHINA: CountryItem = CountryItem(
            "China",
            "+86",
            ImageResource(R.drawable.ic_flag_china),
            false
        )
        val MACAU: CountryItem = CountryItem(
            "Macao",
            "+853",
            ImageResource(R.drawable.ic_flag_macao),
            false
        )
        val HONG_KONG: CountryItem = CountryItem(
            "HongKong",
            "+852",
            ImageResource(R.drawable.ic_flag_hong_kong),
            false
        )
        val SINGAPORE: CountryItem = CountryItem(
            "Singapore",
            "+65",
            ImageResource(R.drawable.ic_flag_singapore),
            false
        )
        val TAIWAN: CountryItem = CountryItem(
            "Taiwan",
            "+886",
            ImageResource(R.drawable.ic_flag_tw),
            false
        )
        val AUSTRALIA: CountryItem = CountryItem(
            "Australia",
            "+61",
            ImageResource(R.drawable.ic_flag_australia),
            false
        )
        val UKRAINE: CountryItem = CountryItem(
            "Ukraine",
            "+380",
            ImageResource(R.drawable.ic_flag_ukraine),
            false
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryItem> {
            override fun createFromParcel(parcel: Parcel): CountryItem {
                // A null string or flag in the parcel throws here through !!, so only parcels
                // written by writeToParcel above are expected.
                return CountryItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(ParcelableData::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<out CountryItem?> {
                // Returns an array of nulls for the framework to fill.
                return arrayOfNulls(size)
            }

        }
    }


}
