/*
 * Extends DateFormatField with appendTo, which takes an Appendable and an int.
 */
package com.free.vpn.proxy.hotspot;

public interface ValueFormatter2 extends DateFormatField {

    void appendTo(Appendable appendable, int i);
}
