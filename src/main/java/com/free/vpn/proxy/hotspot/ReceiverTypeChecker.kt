/*
 * Validates a callable member and returns null when valid or an error message when not. It accepts
 * the member when its return type is a subtype of the receiver's type. Failing that, it accepts a
 * class-literal receiver whose class resolves to a type alias if the return type is a subtype of
 * that alias's expanded type.
 */
package com.free.vpn.proxy.hotspot

object ReceiverTypeChecker : Function1<CallableMember, String?> {

    override fun invoke(descriptor: CallableMember): String? {
        // The extension receiver takes precedence; with neither receiver, valid stays false and
        // the message is returned.
        val receiver = descriptor.extensionReceiverParameter ?: descriptor.dispatchReceiverParameter
        val checks = MemberChecks.checks

        var valid = false
        if (receiver != null) {
            val returnType = descriptor.returnType
            // A null return type skips this direct check and falls through to the type-alias
            // route.
            if (returnType != null && ViewUtils2.isSubtype(returnType, receiver.type)) {
                valid = true
            } else {
                val receiverValue = receiver.value
                // Only a class-literal receiver value can reach the alias check; any other value
                // leaves the member invalid.
                if (receiverValue is ClassLiteralValue) {
                    val classDescriptor = receiverValue.classDescriptor
                    if (classDescriptor.isValidClassDescriptor()) {
                        val classId = DescriptorResolver.classIdOf(classDescriptor)
                        if (classId != null) {
                            // Fall back to the expanded type of a type alias resolved from the receiver's class
                            val typeAlias = io.sentry.android.core.internal.gestures.e.L(
                                DescriptorResolver.moduleOf(classDescriptor),
                                classId
                            ) as? TypeAliasDescriptorImpl
                            // The cast yields null for any result that is not a
                            // TypeAliasDescriptorImpl, which leaves valid false.
                            if (typeAlias != null) {
                                val currentReturnType = descriptor.returnType
                                if (currentReturnType != null &&
                                    ViewUtils2.isSubtype(currentReturnType, typeAlias.expandedType)
                                ) {
                                    valid = true
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null result means the member passed.
        return if (!valid) "receiver must be a supertype of the return type" else null
    }
}
