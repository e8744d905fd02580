/*
 * Holds a single mutable ArrayList, created empty for each instance.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public final class ItemList2 {
    public final ArrayList items = new ArrayList();
}
