/*
 * A mutable packet builder with first and last index fields that both start at zero; toImmutable
 * wraps the current builder in a BufferSnapshot.
 */
package com.free.vpn.proxy.hotspot;

public final class BufferBuilder extends PacketBuilder {
    public int firstIndex = 0;
    public int lastIndex = 0;

    public BufferBuilder() {
        super(2);
    }

    @Override
    public final PacketBuilder self() {
        return this;
    }

    public final PacketBuilder toImmutable() {
        return new BufferSnapshot(this);
    }
}
