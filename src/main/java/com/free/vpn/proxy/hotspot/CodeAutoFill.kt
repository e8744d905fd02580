/*
 * Login event whose only payload is a single code string.
 */
package com.free.vpn.proxy.hotspot

data class CodeAutoFill(val code: String) : LoginEvent
