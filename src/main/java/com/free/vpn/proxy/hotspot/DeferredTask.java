/*
 * Declares a subclass of StringUtils2 that adds no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public class DeferredTask extends StringUtils2 {}
