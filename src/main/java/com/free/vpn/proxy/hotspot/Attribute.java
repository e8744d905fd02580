/*
 * Builds a node-matching key/value pair after BooleanUtils.notEmpty checks both strings. The key
 * is normalized, and a value inside matching single or double quotes is unwrapped before it is
 * normalized.
 */
package com.free.vpn.proxy.hotspot;

/**
 * Holds a normalized attribute key and value; surrounding quotes are stripped from the value.
 */
public abstract class Attribute extends NodeMatcher {
    public final String key;
    public final String value;
    public Attribute(String key, String value, boolean isParsedAsCdata) {
        BooleanUtils.notEmpty(key);
        BooleanUtils.notEmpty(value);

        this.key = ArrayUtil2.normalize(key);
        boolean isQuerySafe = (value.startsWith("'") && value.endsWith("'")) ||
            (value.startsWith("\"") && value.endsWith("\""));

        if (isQuerySafe) {
            value = value.substring(1, value.length() - 1);
        }
        // Only a quoted value without isParsedAsCdata goes through normalizeQuoted; every other
        // case uses plain normalize.
        this.value = isParsedAsCdata ? ArrayUtil2.normalize(value) : isQuerySafe ? ArrayUtil2.normalizeQuoted(value) : ArrayUtil2.normalize(value);
    }

}
