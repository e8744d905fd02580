/*
 * Runs one of two branches chosen by kind when invoked. Kind 0 reads the ServiceStopper held by
 * the owner's components and returns null. Any other kind fetches the owner's storage and returns
 * sa2 applied to that storage and a kind-0 copy of this lambda.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

internal class FieldDescriptorLambda(
    private val owner: FieldOwner,
    private val field: FieldMemberWrapper,
    private val descriptor: DescriptorInfo,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val ctx = owner.container.components as hw1
                val field = ctx.h as ServiceStopper
                field.javaClass
                return null
            }

            else -> {
                val storage = owner.container.getStorage() as ModuleName
                // The copy shares owner, field and descriptor, so sa2 receives a callback that
                // runs the kind-0 branch.
                val forField = FieldDescriptorLambda(owner, field, descriptor, 0)
                storage.javaClass
                return sa2(storage, forField)
            }
        }
    }
}
