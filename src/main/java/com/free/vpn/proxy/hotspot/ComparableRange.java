/*
 * Interface that exposes a range's start and inclusive end as Comparable values.
 */
package com.free.vpn.proxy.hotspot;

public interface ComparableRange {
    Comparable getEndInclusive();

    Comparable getStart();
}
