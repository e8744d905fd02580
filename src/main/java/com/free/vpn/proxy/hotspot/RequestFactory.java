/*
 * Single-method factory producing a KotlinType from a message, name and two types.
 */
package com.free.vpn.proxy.hotspot;

public interface RequestFactory {

    public abstract KotlinType newRequest(NestedMessage message, String name, NullableAnyType firstType, NullableAnyType secondType);

}
