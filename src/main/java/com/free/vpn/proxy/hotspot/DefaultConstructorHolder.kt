/*
 * Class with only a private no-argument constructor, so no outside code can create it.
 */
package com.free.vpn.proxy.hotspot

class DefaultConstructorHolder private constructor()
