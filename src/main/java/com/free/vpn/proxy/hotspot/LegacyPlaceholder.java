/*
 * Final class with no fields or methods beyond the default constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class LegacyPlaceholder
{
}
