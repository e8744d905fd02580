/*
 * Abstract base type with no fields or methods of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class EmptyBaseModel {}
