/*
 * Iterable that hands out the same shared Dimension.EMPTY_ITERATOR on every call.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override 
	public final Iterator iterator() {
        return Dimension.EMPTY_ITERATOR;
    }
}
