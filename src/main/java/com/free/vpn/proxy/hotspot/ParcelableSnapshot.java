/*
 * Parcelable bundle of three typed lists, a list of ids, two flags and a timestamp. writeToParcel
 * and the Parcel constructor must stay in step, field by field and in the same order, because a
 * parcel carries no field names. The no-argument constructor gives empty lists, enabled true,
 * timestamp -1 and pending false.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableSnapshot implements Parcelable {
    public static final Creator<ParcelableSnapshot> CREATOR = new ParcelCreator(19);
    public final List entries;
    public final List groups;
    public final List items;
    public final List ids;
    public final boolean enabled;
    public final long timestamp;
    public final boolean pending;

    public ParcelableSnapshot() {
        this.entries = new ArrayList();
        this.groups = new ArrayList();
        this.items = new ArrayList();
        this.ids = new ArrayList();
        this.enabled = true;
        this.timestamp = -1;
        this.pending = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order: entries, groups, items, ids, enabled, timestamp, pending, with booleans written
        // as the ints 1 or 0.
        parcel.writeTypedList(this.entries);
        parcel.writeTypedList(this.groups);
        parcel.writeTypedList(this.items);
        parcel.writeList(this.ids);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.pending ? 1 : 0);
    }

    public ParcelableSnapshot(Parcel parcel) {
        // entries are read with IntentParcel's creator, while groups and items both use
        // CacheFileInfo's.
        this.entries = parcel.createTypedArrayList(IntentParcel.CREATOR);
        Creator<CacheFileInfo> creator = CacheFileInfo.CREATOR;
        this.groups = parcel.createTypedArrayList(creator);
        this.items = parcel.createTypedArrayList(creator);
        this.ids = new ArrayList();
        parcel.readList(this.ids, Integer.class.getClassLoader());
        // Only exactly 1 reads as true; any other int gives false.
        this.enabled = parcel.readInt() == 1;
        this.timestamp = parcel.readLong();
        this.pending = parcel.readInt() == 1;
    }

    /**
     * enabled is always true through this constructor.
     */
    public ParcelableSnapshot(List entries, ArrayList groups, ArrayList items, ArrayList ids, long timestamp, boolean pending) {
        this.entries = entries;
        this.groups = groups;
        this.items = items;
        this.enabled = true;
        this.ids = ids;
        this.timestamp = timestamp;
        this.pending = pending;
    }
}
