/*
 * Gives subclasses a public final clone that makes Object's field-by-field copy and rethrows
 * CloneNotSupportedException as hutool's unchecked CloneRuntimeException.
 */
package com.free.vpn.proxy.hotspot;

import cn.hutool.core.clone.CloneRuntimeException;

public abstract class CloneableBase implements Cloneable {

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new CloneRuntimeException(e);
        }
    }
}
