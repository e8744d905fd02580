/*
 * Three enum constants naming an aspect constraint: none, square or rectangle.
 */
package com.free.vpn.proxy.hotspot;

public enum AspectForce {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
