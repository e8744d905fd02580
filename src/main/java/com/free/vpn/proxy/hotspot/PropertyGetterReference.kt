/*
 * A property reference that builds its getter object and its Java member lazily on first use, from
 * either a name and signature or a descriptor. Calling it reads the value through the getter.
 * getDelegate looks up the delegate using the computed Java member.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.android.core.internal.gestures.e
import java.lang.reflect.Member

open class PropertyGetterReference : PropertyImpl, Property2<Any?> {

    constructor(
        container: DeclarationContainer,
        name: String,
        signature: String,
        boundReceiver: Any?
    ) : super(container, name, signature, boundReceiver) {
        getterLazy = e.x0 { Getter2(this) }
        // PUBLICATION mode lets concurrent threads each compute the member, and the first stored
        // result is kept.
        javaMemberLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            computeJavaMember()
        }
    }

    constructor(container: DeclarationContainer, descriptor: ContactItem) : super(container, descriptor) {
        getterLazy = e.x0 { Getter2(this) }
        javaMemberLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            computeJavaMember()
        }
    }

    private val getterLazy: LazyValue<Getter2>

    private val javaMemberLazy: Lazy<Member?>

    override val getter: Getter2
        get() = getterLazy.invoke()

    override val getterInfo: PropertyGetter
        get() = getter

    override fun getDelegate(receiver: Any?): Any? = computeDelegate(javaMemberLazy.value, receiver, null)

    override operator fun invoke(p1: Any?): Any? = getter.call(p1)
}
