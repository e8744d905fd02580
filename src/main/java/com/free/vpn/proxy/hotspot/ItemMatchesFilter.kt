/*
 * Accepts an argument only if it is a CallableMember whose computed signature is in
 * SpecialSignatures.signatures.
 */
package com.free.vpn.proxy.hotspot

object ItemMatchesFilter : (ArgumentPair) -> Boolean {
    override fun invoke(it: ArgumentPair): Boolean {
        if (it !is CallableMember) {
            return false
        }
        DescriptorConstants.flags
        return computeSignature(it) in SpecialSignatures.signatures
    }
}
