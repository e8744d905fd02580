package com.free.vpn.proxy.hotspot

/**
 * Тип, делегирующий к [delegate], но помеченный [attributes].
 */
class AttributedDelegatedType(
    delegate: NullableAnyType,
    override val attributes: TypeAttributeSet,
) : DelegatingSimpleType2(delegate) {

    // При замене делегата обязательно возвращаем новый AttributedDelegatedType c тем же набором атрибутов.
    override fun replaceDelegate(delegate: NullableAnyType) =
        AttributedDelegatedType(delegate, attributes)
}
