/*
 * Abstract element exposing an integer kind; toString prints the concrete class's simple name.
 */
package com.free.vpn.proxy.hotspot;

public abstract class TypedElement {

    public abstract int kind();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

}
