/*
 * Wraps one internal-name string as an InternalNameBase subtype.
 */
package com.free.vpn.proxy.hotspot

class InternalName(val internalName: String) : InternalNameBase()
