package com.free.vpn.proxy.hotspot;

public final class ConnectionInfo {
    public final String key;
    public final Object label;
    public final Object priority;
    public final String value;

    /**
     * The first argument becomes label and the second becomes key, the reverse of their order as
     * fields.
     */
    public ConnectionInfo(String str, String str2, String str3, Integer num) {
        this.label = str;
        this.key = str2;
        this.value = str3;
        this.priority = num;
    }
}
