package com.free.vpn.proxy.hotspot

object ParcelUtils {
    /** Marker written before a non-null Parcelable in a parcel. */
    const val STATUS: Int = 1
}
