/*
 * Group node that differs only in reporting the node name switch.
 */
package com.free.vpn.proxy.hotspot;

public final class SwitchElement extends GroupNode {
    @Override
    public final String getNodeName() {
        return "switch";
    }
}
