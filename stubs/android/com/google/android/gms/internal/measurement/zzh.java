// Stand-in for an obfuscated Play-services helper (measurement internals, not served by any registry):
// checks that an index lies inside a list before the caller reads it.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    public static void zzh(String name, int index, List<?> list) {
        if (index < 0 || index >= list.size()) {
            throw new IllegalArgumentException(name + " index " + index + " out of range for " + list.size());
        }
    }
}
