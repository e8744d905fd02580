package com.free.vpn.proxy.hotspot

/** A one-off event the sandbox view model sends to its screen. */
interface SandboxEvent : Marker

/** A message the screen shows as a toast. */
data class MessageEvent(val text: String) : SandboxEvent
