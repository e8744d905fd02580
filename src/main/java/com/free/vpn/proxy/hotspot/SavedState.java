/*
 * Parcelable holding an anchor position and offset. The Parcel constructor reads the two ints in
 * the same order writeToParcel writes them, position then offset, so changing one order means
 * changing both. The copy constructor duplicates both fields.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(17);
    public int anchorOffset;
    public int anchorPosition;

    public SavedState(Parcel parcel) {
        this.anchorPosition = parcel.readInt();
        this.anchorOffset = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // Builds text of the form SavedState{mAnchorPosition=..., mAnchorOffset=...};
        // RetryHelper.appendIntChar adds the offset and the closing brace.
        final StringBuilder sb = new StringBuilder("SavedState{mAnchorPosition=");
        sb.append(this.anchorPosition);
        sb.append(", mAnchorOffset=");
        return RetryHelper.appendIntChar(sb, this.anchorOffset, '}');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }

    public SavedState(SavedState savedState) {
        this.anchorPosition = savedState.anchorPosition;
        this.anchorOffset = savedState.anchorOffset;
    }
}
