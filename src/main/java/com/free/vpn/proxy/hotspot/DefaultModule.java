/*
 * Builder for ModuleMessage that starts from that message's default instance.
 */
package com.free.vpn.proxy.hotspot;

public final class DefaultModule extends ExtensibleBuilder {

    public DefaultModule() {
        super(ModuleMessage.getDefaultInstance());
    }
}
