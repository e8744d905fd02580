/*
 * Returns the property constant stored under a signature in a constant source.
 */
package com.free.vpn.proxy.hotspot

object PropertyValueLookup : (ConstantSource, MemberSignature) -> Any? {
    override operator fun invoke(constant: ConstantSource, signature: MemberSignature): Any? = constant.propertyConstants[signature]
}
