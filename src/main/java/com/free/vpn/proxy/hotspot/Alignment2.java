/*
 * Five horizontal alignment positions, ordered from left through center to right.
 */
package com.free.vpn.proxy.hotspot;

public enum Alignment2 {
    Left,
    CenterLeft,
    Center,
    CenterRight,
    Right
}
