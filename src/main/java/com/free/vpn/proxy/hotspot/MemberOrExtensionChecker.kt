/*
 * Function check that passes only when a dispatch receiver, an extension receiver, or both are
 * present, so a plain top-level function fails.
 */
package com.free.vpn.proxy.hotspot

object MemberOrExtensionChecker : FunctionCheck("must be a member or an extension function") {

    override fun check(functionDescriptor: CallableMember): Boolean {
        return functionDescriptor.dispatchReceiverParameter != null
            || functionDescriptor.extensionReceiverParameter != null
    }
}
