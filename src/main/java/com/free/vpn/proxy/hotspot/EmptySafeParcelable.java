/*
 * Serializes as a safe-parcelable object with no fields: writeToParcel writes only an object
 * header and closes it at once.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EmptySafeParcelable extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<EmptySafeParcelable> CREATOR = new SafeParcelableCreator(9);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the header position that finishObjectHeader needs in order to
        // fill in the written length.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
