/*
 * Extends the property getter with a setter built lazily on first access and cast to
 * MutablePropertySetter. Both constructors set up the same lazy setter; they differ only in how
 * the base property is initialised.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.android.core.internal.gestures.LazyFactory

class MutablePropertySetterImpl : PropertyGetterImpl, MutableDelegateProperty {

    constructor(container: DeclarationContainer, name: String, signature: String) : super(
        container, name, signature
    ) {
        this.setterLazy = LazyFactory.createLazy(TaskLambda(this, 26))
    }

    constructor(container: DeclarationContainer, property: ContactItem) : super(
        container, property
    ) {
        this.setterLazy = LazyFactory.createLazy(TaskLambda(this, 26))
    }

    override val setter: PropertySetter
        get() = setterLazy.invoke() as MutablePropertySetter

    val setterLazy: LazyValue

}
