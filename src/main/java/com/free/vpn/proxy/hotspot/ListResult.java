/*
 * Pairs a list of items with a flag telling whether the list is complete.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.List;

public final class ListResult {
    public final List items;
    public final boolean complete;

    public ListResult(ArrayList items, boolean complete) {
        this.items = items;
        this.complete = complete;
    }
}
