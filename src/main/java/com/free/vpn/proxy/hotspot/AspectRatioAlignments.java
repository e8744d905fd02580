/*
 * Gives a fixed lookup from alignment keywords such as "xMidYMid" to AspectAlignment constants.
 * The static initializer fills the public map once, and callers read it by name.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;

public abstract class AspectRatioAlignments {
    public static final HashMap<String, AspectAlignment> alignments;

    static {
        // Initial capacity 10 with the default 0.75 load factor gives a 16-slot table with a
        // resize threshold of 12, so the ten entries below fit without rehashing.
        HashMap<String, AspectAlignment> hashMap = new HashMap<String, AspectAlignment>(10);
        alignments = hashMap;
        hashMap.put("none", AspectAlignment.none);
        alignments.put("xMinYMin", AspectAlignment.xMinYMin);
        alignments.put("xMidYMin", AspectAlignment.xMidYMin);
        alignments.put("xMaxYMin", AspectAlignment.xMaxYMin);
        alignments.put("xMinYMid", AspectAlignment.xMinYMid);
        alignments.put("xMidYMid", AspectAlignment.xMidYMid);
        alignments.put("xMaxYMid", AspectAlignment.xMaxYMid);
        alignments.put("xMinYMax", AspectAlignment.xMinYMax);
        alignments.put("xMidYMax", AspectAlignment.xMidYMax);
        alignments.put("xMaxYMax", AspectAlignment.xMaxYMax);
    }
}
