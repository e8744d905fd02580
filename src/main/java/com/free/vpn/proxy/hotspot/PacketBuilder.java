/*
 * Fluent builder for a 32-byte packet header carrying a message type, request id, flags and
 * payload size. Setters return self(), so subclass chains keep their own type. toBytes writes the
 * four values at offsets 0, 4, 12 and 28 through BooleanUtils.
 */
package com.free.vpn.proxy.hotspot;

public abstract class PacketBuilder {
    public int flags;
    public final int messageType;
    public int payloadSize;
    public long requestId;

    /**
     * The message type is fixed at construction; the other fields start at zero.
     */
    public PacketBuilder(int i) {
        this.flags = 0;
        this.requestId = 0L;
        this.payloadSize = 0;
        this.messageType = i;
    }

    /**
     * Returns a fresh 32-byte array on each call, so changing it does not affect this builder.
     */
    public byte[] toBytes() {
        byte[] bArr = new byte[32];
        BooleanUtils.putInt(this.messageType, 0, bArr);
        BooleanUtils.putLong(bArr, this.requestId, 4);
        BooleanUtils.putInt(this.flags, 12, bArr);
        BooleanUtils.putInt(this.payloadSize, 28, bArr);
        return bArr;
    }

    public final PacketBuilder setPayloadSize(int i) {
        this.payloadSize = i;
        return self();
    }

    /**
     * Subclasses return themselves so each setter can chain with the subclass type.
     */
    public abstract PacketBuilder self();

    public final PacketBuilder setFlags(int i) {
        this.flags = i;
        return self();
    }

    public final PacketBuilder setRequestId(long j) {
        this.requestId = j;
        return self();
    }

    /**
     * Copies all four header fields from another builder.
     */
    public PacketBuilder(PacketBuilder packetBuilder) {
        this.messageType = packetBuilder.messageType;
        this.requestId = packetBuilder.requestId;
        this.flags = packetBuilder.flags;
        this.payloadSize = packetBuilder.payloadSize;
    }
}
