/*
 * Returns the stored TypeValue for every ClassDescriptorLike argument; kind has no effect on the
 * result.
 */
package com.free.vpn.proxy.hotspot

class ConstantResultLambda(private val value: TypeValue, private val kind: Int) : (ClassDescriptorLike) -> TypeValue {

    override fun invoke(p1: ClassDescriptorLike) = value
}
