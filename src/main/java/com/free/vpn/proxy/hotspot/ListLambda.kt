/*
 * A deferred loader that an owner runs to fetch annotations. Mode 0 loads callable annotations,
 * and any other mode loads extension receiver annotations.
 */
package com.free.vpn.proxy.hotspot

class ListLambda(
    private val owner: DescriptorDeserializer,
    private val request: MutableMessageLite,
    private val filter: AnnotationOwner,
    private val mode: Int
) : () -> List<*> {
    override fun invoke(): List<*> {
        return when (this.mode) {
            // If toContainer yields null, both branches fall back to EmptyList2.INSTANCE instead
            // of calling the loader.
            0 -> owner.toContainer(owner.context.descriptor as ChatItem)?.let {
                (owner.context.components as ComponentContainer).annotationLoader
                    .loadCallableAnnotations(it, request, filter).toListCopy()
            } ?: EmptyList2.INSTANCE
            else -> owner.toContainer(owner.context.descriptor as ChatItem)?.let {
                (owner.context.components as ComponentContainer).annotationLoader
                    .loadExtensionReceiverAnnotations(it, request, filter)
            } ?: EmptyList2.INSTANCE
        }
    }
}
