/*
 * Saves a view's state as an int index and a typed list of SavedListItem entries on top of the
 * superclass state. writeToParcel writes the super state, then the index, then the list, and the
 * Parcel constructor reads them back in that same order.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ListSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<ListSavedState> CREATOR =
            new IndexedCreator(22);
    public final int index;
    public final List items;

    public ListSavedState(Parcel parcel) {
        super(parcel);
        this.index = parcel.readInt();
        this.items = new ArrayList();
        // The list must exist before readTypedList can fill it.
        parcel.readTypedList(this.items, SavedListItem.CREATOR);
    }

    public ListSavedState(Parcelable superState, int index, List items) {
        super(superState);
        this.index = index;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.index);
        dest.writeTypedList(this.items);
    }
}
