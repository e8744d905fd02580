// Stand-in for the Google Play Billing library's internal immutable list: zzj copies a collection into an unmodifiable list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    public static <E> List<E> zzj(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }
}
