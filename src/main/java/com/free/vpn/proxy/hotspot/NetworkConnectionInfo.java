/*
 * Value object pairing a network type with a mobile subtype, either of which may be null. Equality
 * treats two nulls as matching, the hash mixes both fields the same way, and toString prints both
 * fields.
 */
package com.free.vpn.proxy.hotspot;

public final class NetworkConnectionInfo extends BaseMarker2 {
    public final NetworkTypeValue networkType;
    public final MobileSubtypeValue mobileSubtype;

    public NetworkConnectionInfo(NetworkTypeValue networkType, MobileSubtypeValue mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof BaseMarker2)) return false;
        BaseMarker2 baseMarker2 = (BaseMarker2) obj;
        NetworkTypeValue networkTypeValue = this.networkType;
        // Two null network types count as equal; otherwise equality is decided by this object's
        // value.
        if (networkTypeValue == null) {
            if (((NetworkConnectionInfo) baseMarker2).networkType != null) return false;
        } else if (!networkTypeValue.equals(((NetworkConnectionInfo) baseMarker2).networkType))
            return false;
        MobileSubtypeValue mobileSubtypeValue = this.mobileSubtype;
        if (mobileSubtypeValue == null) {
            return ((NetworkConnectionInfo) baseMarker2).mobileSubtype == null;
        } else return mobileSubtypeValue.equals(((NetworkConnectionInfo) baseMarker2).mobileSubtype);
    }

    @Override
    public final int hashCode() {
        NetworkTypeValue networkTypeValue = this.networkType;
        // The network type hash is XORed with 1000003 and multiplied by it, then the subtype hash
        // is XORed in, with null contributing 0. With both fields null the int product wraps to
        // -721379959.
        int hashCode = 1000003 * (1000003 ^ (networkTypeValue == null ? 0 : networkTypeValue.hashCode()));
        MobileSubtypeValue mobileSubtypeValue = this.mobileSubtype;
        return hashCode ^ (mobileSubtypeValue != null ? mobileSubtypeValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
