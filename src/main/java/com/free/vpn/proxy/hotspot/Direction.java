/*
 * A protobuf lite enum whose four constants carry the wire numbers 0 to 3, which getNumber
 * returns.
 */
package com.free.vpn.proxy.hotspot;

import com.google.protobuf.Internal;

public enum Direction implements Internal.EnumLite {

    IN(0),
    OUT(1),
    INV(2),
    STAR(3);

    public final int number;

    private Direction(final int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
