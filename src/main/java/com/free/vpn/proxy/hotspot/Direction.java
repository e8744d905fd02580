package com.free.vpn.proxy.hotspot;

public enum Direction implements ProtoEnum {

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
