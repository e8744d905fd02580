/*
 * Wraps a HeaderItem as a DatabaseHolder and exposes it as descriptor.
 */
package com.free.vpn.proxy.hotspot

class DescriptorHolder2(val descriptor: HeaderItem): DatabaseHolder()
