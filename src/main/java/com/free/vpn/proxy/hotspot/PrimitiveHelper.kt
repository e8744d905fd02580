package com.free.vpn.proxy.hotspot

/** Held by Dimension's companion; nothing calls a member of it. */
class PrimitiveHelper
