/*
 * A VpnConfigBase whose settings come from VpnConfigDefaults.create().
 */
package com.free.vpn.proxy.hotspot;

public final class DefaultVpnConfig extends VpnConfigBase {
    public DefaultVpnConfig() {
        super(VpnConfigDefaults.create());
    }
}
