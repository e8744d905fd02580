/*
 * Lists log environments, each with the fixed int that getNumber reports, from 0 for unknown up to
 * 3 for production.
 */
package com.free.vpn.proxy.hotspot;

public enum LogEnvironment implements ProtoEnumValue {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int number;

    LogEnvironment(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
