/*
 * Five reasons a phone number can be rejected.
 */
package com.free.vpn.proxy.hotspot;

public enum PhoneNumberErrorType {
    INVALID_COUNTRY_CODE,

    NOT_A_NUMBER,

    TOO_SHORT_AFTER_IDD,

    TOO_SHORT_NSN,

    TOO_LONG
}
