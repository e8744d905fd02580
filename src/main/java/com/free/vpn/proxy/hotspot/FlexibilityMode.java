/*
 * Enum of three flexibility modes that carries no fields or behavior.
 */
package com.free.vpn.proxy.hotspot;

public enum FlexibilityMode {

    INFLEXIBLE,

    FLEXIBLE_UPPER_BOUND,

    FLEXIBLE_LOWER_BOUND,
    ;
}
