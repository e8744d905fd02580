/*
 * Holds a fixed owner and a mutable list of items, empty at creation.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public final class ResultList {
    public final TrimPathContent owner;
    public final ArrayList items;

    public ResultList(TrimPathContent owner) {
        super();
        this.owner = owner;
        this.items = new ArrayList();
    }
}
