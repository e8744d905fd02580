/*
 * Three API failure kinds: bad configuration, unavailable service, too many requests.
 */
package com.free.vpn.proxy.hotspot;

public enum ApiErrorType {
    BAD_CONFIG,
    UNAVAILABLE,
    TOO_MANY_REQUESTS
}
