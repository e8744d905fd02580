package com.free.vpn.proxy.hotspot;

import kotlin.reflect.KProperty;

/**
 * Represents mutable property. Additional value is that {@code setter} exists.
 */
public
interface SetterProperty extends KProperty {
    public abstract PropertySetter getSetter();
}
