/*
 * Abstract class with no members, so subclasses inherit nothing beyond Object.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractHolder {}
