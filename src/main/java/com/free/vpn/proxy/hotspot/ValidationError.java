/*
 * Input validation failures for email, password, phone, confirmation code and password
 * confirmation. Each reason has its own constant, such as empty, too short, too long or no match.
 */
package com.free.vpn.proxy.hotspot;

public enum ValidationError {
    EMAIL_EMPTY,
    EMAIL_INVALID_FORMAT,
    PASSWORD_EMPTY,
    PASSWORD_SHORT,
    PASSWORD_LONG,
    PASSWORD_WHITESPACES,
    PASSWORD_INVALID,
    PHONE_EMPTY,
    PHONE_SHORT,
    PHONE_LONG,
    PHONE_SPEC_CHARS,
    PHONE_INVALID,
    CONFIRM_CODE_NOT_RECEIVED,
    CONFIRM_CODE_EMPTY,
    CONFIRM_CODE_SHORT,
    CONFIRM_CODE_NO_MATCH,
    PASSWORD_CONFIRMATION_EMPTY,
    PASSWORD_CONFIRMATION_NO_MATCH
}
