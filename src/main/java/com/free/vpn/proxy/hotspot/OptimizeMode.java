/*
 * Three optimization modes, each carrying the fixed number 1, 2 or 3 that getNumber returns.
 */
package com.free.vpn.proxy.hotspot;

public enum OptimizeMode implements ServiceContract {
    SPEED(1),
    CODE_SIZE(2),
    LITE_RUNTIME(3);

    public final int number;

    static {
        values();
    }

    OptimizeMode(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
