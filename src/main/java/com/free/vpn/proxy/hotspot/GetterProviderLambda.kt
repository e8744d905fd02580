/*
 * One zero-argument lambda class serves two jobs, chosen by kind. Kind 0 passes owner and true to
 * an external helper. Any other kind returns the descriptor's getter, or a newly created one.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

class GetterProviderLambda(
    val owner: KFunctionAdapter,
    val kind: Int
) : Lambda<Any?>(0), () -> Any?
{
    override fun invoke(): Any?
    {
        // Kind is fixed at construction, so every invocation of one instance takes the same
        // branch.
        return when (kind)
        {
            0 -> io.sentry.android.core.internal.gestures.e.f(owner, true)
            else ->
            {
                // falls back to a default getter when the descriptor has none
                val getter = owner.containerImpl.descriptor.getter
                getter ?: Caller.createGetter(owner.containerImpl.descriptor, io.sentry.hints.i.a)
            }
        }
    }
}
