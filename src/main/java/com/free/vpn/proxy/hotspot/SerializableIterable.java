/*
 * Iterable that also promises Java serialization.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;

public interface SerializableIterable<T> extends Iterable<T>, Serializable {

}
