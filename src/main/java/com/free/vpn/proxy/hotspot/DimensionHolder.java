/*
 * Reads two dimension resources as pixel sizes when constructed, and maps list items to view
 * types: HeaderItem3 gives 2, DatedItem or ActionItem gives 1, and anything else gives 3.
 */
package com.free.vpn.proxy.hotspot;

import android.content.res.Resources;

public final class DimensionHolder {
    public final int smallSize;
    public final int largeSize;

    public DimensionHolder(Resources resources) {
        this.smallSize = resources.getDimensionPixelSize(R.dimen.small_adapter_dimen);
        this.largeSize = resources.getDimensionPixelSize(R.dimen.large_adapter_dimen);
    }

    public static int viewTypeOf(TimestampedValue update) {
        if (update instanceof HeaderItem3) {
            return 2;
        }
        if ((update instanceof DatedItem) || (update instanceof ActionItem)) {
            return 1;
        }
        return 3;
    }
}
