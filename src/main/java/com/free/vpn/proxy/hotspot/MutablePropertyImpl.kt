package com.free.vpn.proxy.hotspot

class MutablePropertyImpl : PropertyGetterReference, MutableProperty {
    // The setter is created on first access.
    @JvmField
    val setterLazy = io.sentry.android.core.internal.gestures.e.x0(TaskLambda(this, 25))

    constructor(container: DeclarationContainer, descriptor: ContactItem) : super(container, descriptor) {}

    constructor(container: DeclarationContainer, name: String, signature: String, o: Any?) : super(container,name,signature,o){

    }

    /**
     * The lazily created setter must be a MutablePropertySetter; any other result makes this
     * cast throw ClassCastException.
     */
    override val setter: MutablePropertySetter
        get() = setterLazy.invoke() as MutablePropertySetter
}
