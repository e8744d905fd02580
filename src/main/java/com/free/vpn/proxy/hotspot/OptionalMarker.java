/*
 * Subtype of DrawableTarget that declares no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public interface OptionalMarker extends DrawableTarget
{
}
