/*
 * Forwards raw-type skipping, annotation enhancement, top-level enhancement and projection lookup
 * unchanged to the wrapped TypeEnhancement; members not overridden here keep the base class
 * behaviour.
 */
package com.free.vpn.proxy.hotspot

internal class DelegatingTypeEnhancement(
    private val delegate: TypeEnhancement
) : TypeEnhancement() {
    override fun isSkipRawTypes(): Boolean = delegate.isSkipRawTypes()

    override fun enhanceAnnotations(annotations: AnnotationCollection): AnnotationCollection =
        delegate.enhanceAnnotations(annotations)

    override fun enhanceTopLevel(topLevelType: KotlinType, position: Variance): KotlinType =
        delegate.enhanceTopLevel(topLevelType, position)

    override fun getProjection(key: KotlinType): TypeProjection =
        delegate.getProjection(key)
}
