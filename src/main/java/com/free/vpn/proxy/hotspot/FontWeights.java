/*
 * Fills a shared, mutable map once at class load, mapping font-weight names to integer weights:
 * "normal" maps to 400, "bold" to 700, and the numeric strings "300" through "900" to their own
 * values.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;

public abstract class FontWeights {
    public static final HashMap WEIGHTS;

    static {
        int i = 13;
        WEIGHTS = new HashMap(i);
        WEIGHTS.put("normal", 400);
        WEIGHTS.put("bold", 700);
        CodeHelpers.putIntegers(1, WEIGHTS, "bolder", -1, "lighter", 100, "100", 200, "200");
        WEIGHTS.put("300", 300);
        WEIGHTS.put("400", 400);
        WEIGHTS.put("500", 500);
        WEIGHTS.put("600", 600);
        WEIGHTS.put("700", 700);
        WEIGHTS.put("800", 800);
        WEIGHTS.put("900", 900);
    }
}
