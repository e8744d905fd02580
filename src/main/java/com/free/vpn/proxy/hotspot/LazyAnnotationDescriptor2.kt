/*
 * An annotation descriptor whose allValueArguments map is computed lazily, on first read, by a
 * TypeLazyFactory built around this descriptor.
 */
package com.free.vpn.proxy.hotspot

class LazyAnnotationDescriptor2(annotation: AnnotationModel, c: LazyResolveContext) :
   AnnotationDescriptorBase(c, annotation, AnnotationConstants.DEFAULT_KIND) {
    override val allValueArguments: Map<*, *> by (c.storage() as ModuleName).createLazyValue(
        TypeLazyFactory(
            this,
            5
        )
    )
}
