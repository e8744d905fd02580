/*
 * An immutable pair of a FieldDescriptor3 and a MessageLite2, both set once by the constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class ResourcePair {
    public final FieldDescriptor3 primary;
    public final MessageLite2 secondary;

    public ResourcePair(FieldDescriptor3 fieldDescriptor3, MessageLite2 messageLite) {
        this.primary = fieldDescriptor3;
        this.secondary = messageLite;
    }
}
