/*
 * Immutable key/value string pair whose equality and hash depend on both strings. toString gives
 * "CustomAttribute{key=…, value=…}".
 */
package com.free.vpn.proxy.hotspot;

public final class CustomAttribute extends AttributeBase {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AttributeBase) {
            AttributeBase other = (AttributeBase) obj;
            if (this.key.equals(((CustomAttribute) other).key)) {
                CustomAttribute customAttribute = (CustomAttribute) other;
                if (this.value.equals(customAttribute.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes key then value with the multiplier 1000003, so swapping key and value usually
        // changes the hash. Equal objects share both strings and therefore hash alike.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomAttribute{key=");
        sb.append(this.key);
        sb.append(", value=");
        return VpnUtils.appendTwo(sb, this.value, "}");
    }
}
