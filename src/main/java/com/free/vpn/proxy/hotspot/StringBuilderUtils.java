package com.free.vpn.proxy.hotspot;

public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** Appends the value and then the suffix, and returns the built string. */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
