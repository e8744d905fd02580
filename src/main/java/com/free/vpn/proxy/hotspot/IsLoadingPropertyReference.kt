/*
 * An unbound reference to SignUpState's isLoading, reusable for any instance.
 */
package com.free.vpn.proxy.hotspot

val IsLoadingPropertyReference = SignUpState::isLoading
