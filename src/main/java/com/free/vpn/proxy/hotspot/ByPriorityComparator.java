/*
 * Orders PrioritizedEntry objects by descriptor.priority, ascending, so lower values sort first;
 * Integer.compare avoids the overflow of subtracting priorities, and any other argument type
 * throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Comparator;

public final class ByPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        PrioritizedEntry first = (PrioritizedEntry) obj;
        PrioritizedEntry second = (PrioritizedEntry) obj2;
        return Integer.compare(first.descriptor.priority, second.descriptor.priority);
    }
}
