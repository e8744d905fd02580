/*
 * View saved state carrying a selected index, scroll position and item count through a Parcel.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SelectionSavedState extends View.BaseSavedState
{

    /**
     * The framework uses CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SelectionSavedState> CREATOR = new IndexedParcelCreator(13);
    public int itemCount;
    public int scrollPosition;
    public int selectedIndex;

    public SelectionSavedState(Parcel parcel)
    {
        super(parcel);
        // Read in the order writeToParcel writes them; changing one order without the other
        // restores the wrong values.
        selectedIndex = parcel.readInt();
        scrollPosition = parcel.readInt();
        itemCount = parcel.readInt();
    }


    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        parcel.writeInt(selectedIndex);
        parcel.writeInt(scrollPosition);
        parcel.writeInt(itemCount);
    }
}
