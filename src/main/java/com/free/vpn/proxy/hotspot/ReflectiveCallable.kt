/*
 * Base for calls on a reflective member: stores the member, its return type and its parameter
 * types, with a non-null receiver class placed first among the parameters.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.Member
import java.lang.reflect.Type

abstract class ReflectiveCallable(
    private val member: Member,
    override val returnType: Type,
    val receiverClass: Class<*>?,
    types: Array<Type>
) : CallableMember2 {
    private val parameterTypes: List<Type>

    init {
        // With receiver class Foo and types [Int, String] the list becomes [Foo, Int, String]; if
        // toTypeList returns null, only the given types are kept.
        parameterTypes = receiverClass?.let {
            ArrayUtils.toTypeList(arrayOf(receiverClass, *types)) ?: ArraysCompat.asList(*types)
        } ?: ArraysCompat.asList(*types)
    }

    override fun getParameters(): List<Type> {
        return this.parameterTypes
    }

    override fun getMember(): Member {
        return this.member
    }

    open fun callWithArgs(args: Array<out Any?>) {
        io.sentry.android.core.internal.gestures.e.k(this, *args)
    }

    fun checkReceiver(receiver: Any?) {
        // Rejects a null receiver and one that is not an instance of the member's declaring class.
        if (receiver == null || !member.declaringClass.isInstance(receiver)) {
            throw IllegalArgumentException("An object member requires the object instance passed as the first argument.")
        }
    }
}
