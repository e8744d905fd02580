/*
 * Abstract ValueSource whose subclasses must return an AbstractMessage from getSource.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractValueProvider implements ValueSource{
    public abstract AbstractMessage getSource();
}
