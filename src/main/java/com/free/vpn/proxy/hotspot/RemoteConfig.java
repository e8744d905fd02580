/*
 * Configuration holder that takes its entries, groups, items, timestamp and pending flag from a
 * ParcelableSnapshot and creates an o2 from the context. The lists are stored as references to the
 * snapshot's lists. findById searches the entries list, and the static mergeLists combines two
 * CacheFileInfo lists, matching entries by content URI.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;

import io.sentry.o2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RemoteConfig {
    public final boolean enabled;
    public final o2 helper;
    public final List items;
    public final List rules;
    public final List extras;
    public final long timestamp;

    public RemoteConfig(Context context, ParcelableSnapshot snapshot) {
        this.helper = new o2(context);
        this.items = snapshot.entries;
        this.rules = snapshot.groups;
        this.extras = snapshot.items;
        this.timestamp = snapshot.timestamp;
        // enabled comes from the snapshot's pending flag.
        this.enabled = snapshot.pending;
    }

    // Returns list1 preceded by the entries of list2 whose content URI is not already in list1.
    public static ArrayList mergeLists(List list1, List list2) {
        // Holds the content URIs of list1, which decide which list2 entries are dropped as
        // duplicates.
        HashSet hashSet = new HashSet(list1.size());
        Iterator it = list1.iterator();
        while (it.hasNext()) {
            hashSet.add(((CacheFileInfo) it.next()).contentUri);
        }
        ArrayList result = new ArrayList(list2.size() + list1.size());
        result.addAll(list1);
        Iterator it2 = list2.iterator();
        int offset = 0;
        while (it2.hasNext()) {
            CacheFileInfo fileInfo = (CacheFileInfo) it2.next();
            if (!hashSet.contains(fileInfo.contentUri)) {
                // Inserting at a rising offset keeps list2's order ahead of list1: list1 [A, B]
                // and list2 [C, A, D] give [C, D, A, B].
                result.add(offset, fileInfo);
                offset++;
            }
        }
        return result;
    }

    public final IntentParcel findById(int id) {
        for (IntentParcel entry : (List<IntentParcel>) this.items) {
            // Linear scan on resultFlags; the first match wins, and null means no entry matched.
            if (entry.resultFlags == id) {
                return entry;
            }
        }
        return null;
    }
}
