/*
 * Enumerates three result constants: OK, BAD_CONFIG and AUTH_ERROR, for callers to switch on.
 */
package com.free.vpn.proxy.hotspot;

public enum AuthResult {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
