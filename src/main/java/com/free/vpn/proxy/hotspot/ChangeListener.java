/*
 * Declares a single callback that receives a NameValuePair describing a change.
 */
package com.free.vpn.proxy.hotspot;

public interface ChangeListener {
    void onChange(NameValuePair nameValuePair);
}
