package com.free.vpn.proxy.hotspot

/**
 * A member named by its name and JVM descriptor; the signature joins the two.
 */
abstract class NameDescriptorBase {
    abstract fun getName(): String

    abstract fun getDescriptor(): String

    abstract fun getSignature(): String
}
