package com.free.vpn.proxy.hotspot;

/**
 * Superclass of DefaultMessageSource; declares nothing.
 */
public class MessageSourceBase {
}
