/*
 * Serializable, immutable set of server fields: name, address, an enabled flag, a boxed priority
 * and a note. The shorter constructors set enabled to false and leave priority and note null, so
 * readers must allow null for both.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Serializable;

public final class ServerConfig implements Serializable {

    public final String address;
    public final boolean enabled;
    public final String name;
    public final String note;
    public final Integer priority;

    public ServerConfig(String name, String address) {
        this(name, address, false, null, null);
    }

    public ServerConfig(String name, String address, boolean enabled, Integer priority) {
        this(name, address, enabled, priority, null);
    }

    public ServerConfig(String name, String address, boolean enabled, Integer priority, String note) {
        this.name = name;
        this.address = address;
        this.enabled = enabled;
        this.priority = priority;
        this.note = note;
    }
}
