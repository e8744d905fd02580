/*
 * Three task priority levels; their ordinals follow declaration order, not rank.
 */
package com.free.vpn.proxy.hotspot;

public enum TaskPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
