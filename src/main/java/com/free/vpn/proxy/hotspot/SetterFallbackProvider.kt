package com.free.vpn.proxy.hotspot

public class SetterFallbackProvider(
    @JvmField
    val binding: KPropertyOwner,
    @JvmField
    val id: Int
) : () -> Any? {
    /**
     * Any id other than 0 returns the declared setter, creating a default one only when it is
     * null.
     */
    public override fun invoke(): Any? = when (id) {
        0 -> io.sentry.android.core.internal.gestures.e.f(binding, false)

        // Falls back to a default setter when the descriptor has none
        else -> binding.property.descriptor.setter
            ?: DefaultAccessorFactory.createDefaultSetter(
                binding.property.descriptor,
                io.sentry.hints.i.a
            )
    }
}
