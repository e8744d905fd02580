/*
 * Reflected property whose getter and backing member are resolved lazily: the getter through the
 * lazy factory, the member through a publication-mode lazy, which may run its initializer more
 * than once under concurrent access but keeps one published value. invoke and getterAsCallable
 * both go through the lazy getter, while getDelegate passes the resolved member, possibly null, to
 * getDelegateValue.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.android.core.internal.gestures.LazyFactory
import java.lang.reflect.Member
import kotlin.jvm.internal.CallableReference

open class PropertyGetterImpl : ReflectedProperty, PropertyDelegate {

    /**
     * Builds the property from its name and signature and binds it with no receiver.
     */
    constructor(
        container: DeclarationContainer,
        name: String,
        signature: String
    ) : super(
        container,
        name,
        signature,
        CallableReference.NO_RECEIVER
    )
    {
        this.getterLazy = LazyFactory.createLazy(PropertyLambda(this, 0))
        this.memberLazy = lazy(LazyThreadSafetyMode.PUBLICATION, PropertyLambda(this, 1))
    }

    constructor(container: DeclarationContainer, property: ContactItem
    ) : super(container, property)
    {
        this.getterLazy = LazyFactory.createLazy(PropertyLambda(this, 0))
        this.memberLazy = lazy(LazyThreadSafetyMode.PUBLICATION, PropertyLambda(this, 1))
    }

    final override fun getDelegate(thisRef: Any?, property: Any?): Any? {
        return getDelegateValue(memberLazy.value as Member?, thisRef, property)
    }

    final override fun invoke(thisRef: Any?, property: Any?): Any? {
        return getter.call(thisRef, property)
    }

    final override fun getterAsCallable(): PropertyAccessor {
        return getter
    }

    final override val getter: PropertyGetter
        get() = getterLazy.invoke() as PropertyGetter

    val getterLazy: LazyValue
    val memberLazy: Lazy<Any?>
}
