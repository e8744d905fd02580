/*
 * Holds a constant immutable list of four font attribute key strings.
 */
package com.free.vpn.proxy.hotspot;

public abstract class FontAttributeKeys {
	public static final ImmutableList FONT_ATTRIBUTES =
      ImmutableList.of(
          "fFamily",
          "fName",
          "fStyle",
          "ascent");
}
