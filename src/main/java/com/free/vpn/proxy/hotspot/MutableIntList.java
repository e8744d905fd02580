/*
 * Abstract random-access list that requires subclasses to implement addInt and removeAt.
 */
package com.free.vpn.proxy.hotspot;

import java.util.RandomAccess;

public abstract class MutableIntList extends AbstractProtoList implements RandomAccess, ListMarker {

    public abstract void addInt(int index);

    public abstract void removeAt(int index);

}
