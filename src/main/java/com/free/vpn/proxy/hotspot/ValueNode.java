package com.free.vpn.proxy.hotspot;

/**
 * Common superclass of the value holders ComparableValue and FloatValue.
 */
public abstract class ValueNode {
}
