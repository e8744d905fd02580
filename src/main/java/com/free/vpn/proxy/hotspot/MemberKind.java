/*
 * Two constants that tell declared members apart from inherited ones.
 */
package com.free.vpn.proxy.hotspot;

public enum MemberKind {
    DECLARED,
    INHERITED
}
