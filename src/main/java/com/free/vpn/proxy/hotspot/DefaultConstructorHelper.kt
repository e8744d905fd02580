/*
 * Empty class with only a no-argument constructor and no members.
 */
package com.free.vpn.proxy.hotspot

class DefaultConstructorHelper()
