/*
 * Declares a runnable-style contract whose shared DEFAULT is one NoSourceElement.
 */
package com.free.vpn.proxy.hotspot;

public interface Task3 {
    public static final NoSourceElement DEFAULT = new NoSourceElement();

    void run();
}
