/*
 * A single Parcelable.Creator shared by two classes, with the index fixed at construction choosing
 * which class both methods build. Index 13 reads a SelectionSavedState from the parcel, and 14
 * builds an ImageResource from one int. Any other index makes both methods throw
 * IllegalArgumentException.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator of several app classes, chosen by index: 13 SelectionSavedState, 14 ImageResource. */
@SuppressWarnings("rawtypes")
public final class IndexedParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor; it decides every later call.
     */
    public final int index;

    public IndexedParcelCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.index) {
            case 13:
                return new SelectionSavedState(parcel);
            case 14:
                return new ImageResource(parcel.readInt());
            default:
                throw new IllegalArgumentException("No parcelable " + this.index);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.index) {
            case 13:
                return new SelectionSavedState[size];
            case 14:
                return new ImageResource[size];
            default:
                throw new IllegalArgumentException("No parcelable " + this.index);
        }
    }
}
