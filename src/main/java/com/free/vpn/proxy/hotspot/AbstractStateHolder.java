/*
 * Holds a StateValue that getState creates on first call and returns unchanged afterwards, beside
 * a plain cache, an insertion-ordered cache and an initialized flag.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class AbstractStateHolder {
    public StateValue state;
    public final HashMap cache = new HashMap<>();
    public final LinkedHashMap orderedCache = new LinkedHashMap<>();
    public boolean initialized = false;

    public AbstractStateHolder() {
        StateMode mode = StateMode.FLOW;
        new StateEntry();
    }

    public final StateValue getState() {
        if (this.state == null) {
            this.state = new StateValue();
        }

        return this.state;
    }
}
