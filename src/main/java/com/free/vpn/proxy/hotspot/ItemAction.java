/*
 * Three actions, declared in ordinal order COPY, RETRY, DELETE.
 */
package com.free.vpn.proxy.hotspot;

public enum ItemAction {
    COPY,
    RETRY,
    DELETE
}
