/*
 * Concrete subclass of MessageSourceBase that adds no members.
 */
package com.free.vpn.proxy.hotspot;

public class DefaultMessageSource extends MessageSourceBase {
}
