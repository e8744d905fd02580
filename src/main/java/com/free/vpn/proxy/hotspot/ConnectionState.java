/*
 * Four states, where CONNECTED and ERROR have active true and the other two false.
 */
package com.free.vpn.proxy.hotspot;

// 表示连接的所有可能状态。每个状态标记是否属于"活跃"范围
public enum ConnectionState {

    CONNECTING(false),
    CONNECTED(true),
    ERROR(true),
    DISCONNECTED(false);

    public final boolean active;

    ConnectionState(boolean _active) {
        active = _active;
    }

}
