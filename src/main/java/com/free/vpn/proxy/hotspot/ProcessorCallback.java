/*
 * Callback that receives each ProcessorEvent through its single onEvent method.
 */
package com.free.vpn.proxy.hotspot;

public interface ProcessorCallback {
    void onEvent(ProcessorEvent message);
}
