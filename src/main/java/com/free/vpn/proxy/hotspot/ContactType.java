/*
 * Two contact kinds a value can be: phone or email.
 */
package com.free.vpn.proxy.hotspot;

public enum ContactType {
    Phone,

    Email
}
