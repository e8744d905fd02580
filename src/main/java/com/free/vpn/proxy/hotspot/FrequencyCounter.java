/*
 * Counts how often each int key occurs and reports every key that ties for the highest count. Call
 * increment once per observation, then mostFrequentKeys.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FrequencyCounter {
    public final HashMap counts = new HashMap();

    public final int[] mostFrequentKeys() {
        ArrayList list = new ArrayList();
        // Starting at -1 lets the first entry always win. A higher count clears earlier ties, and
        // an equal count appends. For example, {4:2, 7:3, 9:3} gives 7 and 9, in HashMap iteration
        // order.
        int i = -1;
        for (Map.Entry entry : (Set<Map.Entry>) this.counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > i) {
                i = ((Integer) entry.getValue()).intValue();
                list.clear();
            } else if (((Integer) entry.getValue()).intValue() != i) {
                continue;
            }
            list.add(entry.getKey());
        }
        return ArrayUtil.toIntArray(list);
    }

    public final void increment(int i) {
        Integer num = (Integer) this.counts.get(Integer.valueOf(i));
        // A missing key counts from zero, so its first increment stores 1.
        this.counts.put(Integer.valueOf(i), Integer.valueOf((num == null ? 0 : num.intValue()) + 1));
    }
}
