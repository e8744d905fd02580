/*
 * Annotation with no members, so it carries no values when applied.
 */
package com.free.vpn.proxy.hotspot;

public @interface PlaceholderAnnotation {
}
