/*
 * Holds one shared UTF-8 Charset constant for byte conversions.
 */
package com.free.vpn.proxy.hotspot;

import java.nio.charset.Charset;

public abstract class Charsets2 {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
