/*
 * Exposes the annotations stored in TypeAttributes through a delegated property keyed by the
 * AnnotationsTypeAttribute class.
 */
package com.free.vpn.proxy.hotspot

import kotlin.properties.ReadOnlyProperty

val TypeAttributes.annotations: AnnotationSet
    get() {
        // When no annotations attribute is present, the getter returns the AnnotationSet held in
        // io.sentry.hints.i.a instead of null.
        return annotationsAttribute?.annotations ?: io.sentry.hints.i.a
    }

// атрибут аннотаций, хранящийся в TypeAttributes по ключу своего класса
private val TypeAttributes.annotationsAttribute: AnnotationsTypeAttribute? by (AttributeAccessor(
    AnnotationsTypeAttribute::class,
    TypeAttributes.keyFor(AnnotationsTypeAttribute::class)
) as ReadOnlyProperty<TypeAttributes, AnnotationsTypeAttribute?>)
