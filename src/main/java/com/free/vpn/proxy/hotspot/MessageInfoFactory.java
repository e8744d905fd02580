/*
 * Reports whether a class is handled and supplies message info for it.
 */
package com.free.vpn.proxy.hotspot;

public interface MessageInfoFactory {
    boolean isSupported(Class clazz);

    MessageInfo2 messageInfoFor(Class clazz);
}
