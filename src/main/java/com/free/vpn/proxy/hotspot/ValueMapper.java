/*
 * A mapping from one object to another that also redeclares equals.
 */
package com.free.vpn.proxy.hotspot;

public interface ValueMapper {

    Object apply(Object value);

    @Override
    boolean equals(Object obj);
}
