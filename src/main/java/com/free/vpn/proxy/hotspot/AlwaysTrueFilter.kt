package com.free.vpn.proxy.hotspot

object AlwaysTrueFilter : (DescriptorName) -> Boolean {
    override fun invoke(name: DescriptorName): Boolean {
        return true
    }
}
