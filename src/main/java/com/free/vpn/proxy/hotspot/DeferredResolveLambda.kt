/*
 * Holds the arguments for a deferred deserialize call; invoking it passes them to the module's
 * components and wraps the result with CollectionUtils2.toUnmodifiable.
 */
package com.free.vpn.proxy.hotspot

class DeferredResolveLambda(
    val deserializer: DescriptorDeserializer,
    val container: ContainerSource,
    val message: ProtoMessage,
    val owner: AnnotationOwner,
    val index: Int,
    val typeTable: TypeLookupTable
) : () -> Any? {
    override fun invoke(): Any? {
        // Throws ClassCastException unless the module context is a ComponentsHolder.
        val components = (deserializer.context.moduleContext as ComponentsHolder).components
        return CollectionUtils2.toUnmodifiable(components.deserialize(container, message, owner, index, typeTable))
    }
}
