package com.free.vpn.proxy.hotspot

/** A one-off event the profile view model sends to its screen. */
interface ProfileEvent : Marker

/** Logout (isLogoutError) or account deletion failed. */
data class ProfileErrorEvent(val isLogoutError: Boolean) : ProfileEvent

/** The user is logged out. */
object ProfileLogoutEvent : ProfileEvent
