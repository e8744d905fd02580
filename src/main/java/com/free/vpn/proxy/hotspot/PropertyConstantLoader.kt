package com.free.vpn.proxy.hotspot

/**
 * Looks up the constant that the source's propertyConstants holds for a property's member
 * signature.
 */
object PropertyConstantLoader : (ConstantSource, MemberSignature) -> Any? {
    override fun invoke(constants: ConstantSource, propertySignature: MemberSignature): Any? {
        return constants.propertyConstants[propertySignature]
    }
}
