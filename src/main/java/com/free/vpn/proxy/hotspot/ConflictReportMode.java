/*
 * Enum with three constants and no fields; its explicit constructor does nothing.
 */
package com.free.vpn.proxy.hotspot;

public enum ConflictReportMode {
    CONFLICTS_ONLY,
    SUCCESS_ONLY,
    BOTH;

    ConflictReportMode() {
    }
}
