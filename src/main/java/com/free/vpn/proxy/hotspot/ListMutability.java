/*
 * Two states telling whether a list is read-only or mutable.
 */
package com.free.vpn.proxy.hotspot;

public enum ListMutability {
    READ_ONLY,
    MUTABLE,
}
