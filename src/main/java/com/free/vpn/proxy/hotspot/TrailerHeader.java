/*
 * Extends PacketBuilder's byte form with three ints copied from TrailerHeaderParams.
 */
package com.free.vpn.proxy.hotspot;

public final class TrailerHeader extends PacketBuilder {
    public final int extraInt1;
    public final int extraInt2;
    public final int extraInt3;

    public TrailerHeader(TrailerHeaderParams packet) {
        super(packet);
        extraInt1 = packet.extraInt1;
        extraInt2 = packet.extraInt2;
        extraInt3 = packet.extraInt3;
    }

    @Override
    public final byte[] toBytes() {
        // The ints are written into the base array at offsets 16, 20 and 24, replacing whatever
        // the base put there.
        final byte[] bytes = super.toBytes();
        BooleanUtils.writeInt(extraInt1, 16, bytes);
        BooleanUtils.writeInt(extraInt2, 20, bytes);
        BooleanUtils.writeInt(extraInt3, 24, bytes);
        return bytes;
    }
}
