/*
 * Immutable result that adds a device name, a list of devices and a more-available flag to the
 * date, route and server config kept by HeaderItem3.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;
import java.util.List;

public final class DevicesResponse extends HeaderItem3 {

    public final String deviceName;
    public final List devices;
    public final boolean hasMore;

    public DevicesResponse(Date date, String routeName, ServerConfig serverConfig, String deviceName, List devices, boolean hasMore) {
        super(date, routeName, serverConfig);
        this.deviceName = deviceName;
        this.devices = devices;
        this.hasMore = hasMore;
    }
}
