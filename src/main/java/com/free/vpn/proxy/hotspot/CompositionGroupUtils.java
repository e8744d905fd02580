/*
 * Static accessors for a CompositionGroup: keyOf, dataOf and slotCountOf forward to getKey,
 * getData and getSlotCount, and findChildGroup hands the search for a child matching the given
 * object to CompositionGroupLookup.find.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.tooling.CompositionGroup;

public abstract class CompositionGroupUtils {
    public static int getKey(CompositionGroup compositionGroup) {
        return 0;
    }

    public static Object getData(CompositionGroup compositionGroup) {
        return null;
    }

    public static int getSlotCount(CompositionGroup compositionGroup) {
        return 0;
    }

    public static CompositionGroup findChildGroup(CompositionGroup compositionGroup, Object obj) {
        return CompositionGroupLookup.find(compositionGroup, obj);
    }

    public static int keyOf(CompositionGroup compositionGroup) {
        return getKey(compositionGroup);
    }

    public static Object dataOf(CompositionGroup compositionGroup) {
        return getData(compositionGroup);
    }

    public static int slotCountOf(CompositionGroup compositionGroup) {
        return getSlotCount(compositionGroup);
    }
}
