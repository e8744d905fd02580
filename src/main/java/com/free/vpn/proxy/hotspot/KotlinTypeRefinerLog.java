/*
 * Holds one shared NamedValue constant built with the label KotlinTypeRefiner.
 */
package com.free.vpn.proxy.hotspot;

public abstract class KotlinTypeRefinerLog {
    public static final NamedValue tag = new NamedValue("KotlinTypeRefiner");
}
