/*
 * Implements a zero-argument property. get and invoke both call the GetterImpl built lazily
 * through getterLazy, getter exposes that same object, and getDelegate returns a value computed
 * once by PropertyLazyInitializer with kind 1.
 */
package com.free.vpn.proxy.hotspot

import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KProperty0

open class PropertyGetterImpl2 : PropertyGetterBase, KPropertyGetterP2<Any?> {
    val getterLazy = io.sentry.android.core.internal.gestures.e.x0(PropertyLazyInitializer(this, 0))
    /**
     * PUBLICATION lets several threads run the initializer at once, but only the first result is
     * kept and returned to all of them.
     */
    val delegateLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, PropertyLazyInitializer(this, 1))

    constructor(
        container: DeclarationContainer,
        descriptor: ContactItem
    ) : super(
        container,
        descriptor
    )

    constructor(
        container: DeclarationContainer,
        name: String,
        signature: String,
        boundReceiver: Any?
    ) : super(
        container, name, signature, boundReceiver
    )

    final override fun get(): Any? = getterImpl().call()

    final override fun getDelegate(): Any? = delegateLazy.value

    final override fun invoke(): Any? = get()

    final override fun getterImpl(): GetterImpl = getterLazy.invoke() as GetterImpl

    final override val getter: KProperty0.Getter<Any?>
        get() = getterImpl()

}
