/*
 * Supplies default arguments for IntervalList.forEach from a bit mask, in the form Kotlin uses for
 * functions with default parameters.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.foundation.lazy.layout.IntervalList;

import kotlin.jvm.functions.Function1;

public abstract class IntervalListDefaults {
    public static void forEachWithDefaults(IntervalList intervalList, int i, int i2, Function1 function1, int i3, Object obj) {
        // A non-null final argument marks a super call, which this helper rejects.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forEach");
        }
        // Bit 1 defaults the start to 0 and bit 2 defaults the end to size - 1; e.g. mask 3 on a
        // list of size 5 visits indices 0 through 4.
        if ((i3 & 1) != 0) {
            i = 0;
        }
        intervalList.forEach(i, (i3 & 2) != 0 ? intervalList.getSize() - 1 : i2, function1);
    }
}
