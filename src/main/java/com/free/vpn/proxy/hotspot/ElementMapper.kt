package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

/**
 * Применяет [ArrayUtil.convert] к результату [DescriptorResolver.resolve] для аргумента.
 */
object ElementMapper : Lambda<Any?>(1), Function1<ArgumentPair, Any?> {
    override fun invoke(args: ArgumentPair): Any? {
        // Resolution runs first, so convert receives the resolved value and never the raw pair.
        return ArrayUtil.convert(DescriptorResolver.resolve(args))
    }
}
