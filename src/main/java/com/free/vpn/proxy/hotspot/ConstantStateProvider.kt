/*
 * Converts any image load to ViewConstraints.DEFAULT and ignores the input, so all instances
 * compare equal and share one hash code.
 */
package com.free.vpn.proxy.hotspot

/**
 * Provider that always returns the same constant state.
 */
class ConstantStateProvider : ValueConverter {
    private val state: ViewConstraints = ViewConstraints.DEFAULT

    override fun convert(imageLoad: ImageLoadContinuation): ViewConstraints {
        return state
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ConstantStateProvider && state == other.state
    }

    override fun hashCode() = state.hashCode()
}
