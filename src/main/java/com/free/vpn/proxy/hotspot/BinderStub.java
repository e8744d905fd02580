package com.free.vpn.proxy.hotspot;

import android.os.Binder;

/**
 * Abstract Binder base for the BinderInterface.
 */
public abstract class BinderStub extends Binder implements BinderInterface {
    /**
     * Fixed at zero, assigned in the static block rather than inline.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
