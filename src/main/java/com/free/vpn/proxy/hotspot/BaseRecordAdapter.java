/*
 * Abstract subclass of FloatConverter that adds no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class BaseRecordAdapter extends FloatConverter { }
