/*
 * A function reference to Member.isSynthetic. Its owner, name and JVM signature describe the
 * target to reflection, while invoke just returns the member's isSynthetic flag, so it can serve
 * as a one-argument filter.
 */
package com.free.vpn.proxy.hotspot

import java.lang.reflect.Member
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object IsSyntheticReference : FunctionReference(1), Function1<Member, Any?> {
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(Member::class.java)

    override val name: String
        get() = "isSynthetic"

    override fun getSignature(): String =
        "isSynthetic()Z"

    public override fun invoke(p0: Member): Boolean = p0.isSynthetic
}
