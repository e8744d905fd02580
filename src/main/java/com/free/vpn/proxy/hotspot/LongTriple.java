/*
 * Parcelable value holding receive and transmit byte counts together with a timestamp, rebuilt
 * from a Parcel through CREATOR.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongTriple implements Parcelable {
    public static final Creator<LongTriple> CREATOR = new ParcelCreator(18);
    public final long rxBytes;

    public final long txBytes;

    public final long timestamp;

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public LongTriple(long rxBytes, long txBytes, long timestamp) {
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
        this.timestamp = timestamp;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Values are written as timestamp, rx, then tx. The Parcel constructor reads in this same
        // order, so the two must always change together.
        parcel.writeLong(this.timestamp);
        parcel.writeLong(this.rxBytes);
        parcel.writeLong(this.txBytes);
    }

    public LongTriple(Parcel parcel) {
        this.timestamp = parcel.readLong();
        this.rxBytes = parcel.readLong();
        this.txBytes = parcel.readLong();
    }
}
