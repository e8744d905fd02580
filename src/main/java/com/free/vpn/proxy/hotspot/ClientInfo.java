/*
 * Holds a ClientType and an AndroidClientInfo in final fields, with field-by-field equality, a
 * matching hash and a readable toString. Either field may be null.
 */
package com.free.vpn.proxy.hotspot;

public final class ClientInfo extends AbstractBase2 {
    public final ClientType clientType;

    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null field matches only a null field, non-null fields compare with their own equals,
        // and both fields must match.
        if (o instanceof AbstractBase2) {
            AbstractBase2 that = (AbstractBase2) o;
            return ((this.clientType == null) ? (((ClientInfo)that).clientType == null) : this.clientType.equals(((ClientInfo)that).clientType))
                    && ((this.androidClientInfo == null) ? (((ClientInfo)that).androidClientInfo == null) : this.androidClientInfo.equals(((ClientInfo)that).androidClientInfo));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes by xor and multiply with 1000003, so with both fields null the
        // result is 1000003 squared, wrapped to an int.
        int h = 1000003;
        h ^= (clientType == null) ? 0 : clientType.hashCode();
        h *= 1000003;
        h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "ClientInfo{"
                + "clientType=" + clientType + ", "
                + "androidClientInfo=" + androidClientInfo
                + "}";
    }
}
