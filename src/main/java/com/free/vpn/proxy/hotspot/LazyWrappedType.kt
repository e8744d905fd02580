/*
 * Stands in for a type whose real value is computed only when it is first asked for. Every type
 * property reads computedDelegate, which invokes the nullable lazy value, so the first such read
 * runs the computation. toString and refine do not force that computation.
 */
package com.free.vpn.proxy.hotspot

class LazyWrappedType(
    private val storageManager: StorageManager,
    private val computation: () -> KotlinType
) : KotlinType() {
    private val lazyValue: NullableLazyValue = (storageManager as ModuleName).createNullableLazyValue(computation)

    override val arguments: List<Any?>
        get() = computedDelegate.arguments

    override val attributes: TypeAttributes
        get() = computedDelegate.attributes

    override val constructor: TypeConstructor
        get() = computedDelegate.constructor

    override val isMarkedNullable: Boolean
        get() = computedDelegate.isMarkedNullable

    override val memberScope: ScopedCollectionProvider
        get() = computedDelegate.memberScope

    /**
     * Returns a new lazy wrapper on the same storage manager instead of forcing this one; its
     * computation is built from the refiner and this wrapper.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        return LazyWrappedType(storageManager, DispatchLambda(4, kotlinTypeRefiner, this))
    }

    override fun toString(): String {
        return describeState()
    }

    // Follows nested lazy wrappers down to the first non-lazy type.
    override fun unwrap() : BuilderBase {
        var result = computedDelegate
        while (result is LazyWrappedType)
            result = result.computedDelegate
        return result as BuilderBase
    }

    /**
     * Only reads the lazy value's state. While it is NOT_COMPUTED or COMPUTING, a placeholder is
     * returned, so printing never starts or re-enters the computation.
     */
    private fun describeState(): String {
        val state = lazyValue.state
        if (state === ComputationState.NOT_COMPUTED || state === ComputationState.COMPUTING) {
            return "<Not computed yet>"
        }

        return computedDelegate.toString()
    }

    /**
     * Each access invokes the lazy value. The result may itself be a LazyWrappedType, which unwrap
     * keeps following.
     */
    private val computedDelegate: KotlinType get() = lazyValue.invoke()
}
