/*
 * Carries an integer code, an Intent, a string, a boolean and a second integer across Android
 * parcels. writeToParcel and the Parcel constructor must agree on the order code, intent, text,
 * flag, extra, so a change to one needs the same change to the other. CREATOR is the
 * Parcelable.Creator that Android uses to rebuild instances.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcel implements Parcelable {
    public static final Parcelable.Creator<IntentParcel> CREATOR = new ParcelCreator(20);
    public final Intent intent;

    public final String text;

    public final boolean flag;

    public final int extra;

    public final int code;

    public IntentParcel(int code, Intent intent, String text, boolean flag, int extra) {
        this.code = code;
        this.intent = intent;
        this.text = text;
        this.flag = flag;
        this.extra = extra;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
        parcel.writeParcelable(this.intent, flags);
        parcel.writeString(this.text);
        // The boolean is sent as a one-element boolean array and read back the same way in the
        // Parcel constructor.
        parcel.writeBooleanArray(new boolean[]{this.flag});
        parcel.writeInt(this.extra);
    }

    public IntentParcel(Parcel parcel) {
        this.code = parcel.readInt();
        // The Intent is unmarshalled with this class's own class loader.
        this.intent = (Intent) parcel.readParcelable(IntentParcel.class.getClassLoader());
        this.text = parcel.readString();
        boolean[] flags = new boolean[1];
        parcel.readBooleanArray(flags);
        this.flag = flags[0];
        this.extra = parcel.readInt();
    }
}
