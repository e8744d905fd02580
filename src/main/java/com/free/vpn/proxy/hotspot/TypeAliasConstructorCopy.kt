/*
 * Builds a constructor descriptor for a type alias from an underlying class constructor. It
 * creates a TypeAliasConstructor with the alias's storage manager, the underlying constructor's
 * annotations and kind, and the alias's source. It then substitutes the underlying receivers
 * through the alias's expanded type and initializes the result. When the alias has no constructor
 * descriptor, no substitutor is made and null is returned.
 */
package com.free.vpn.proxy.hotspot

class TypeAliasConstructorCopy(
    val typeAlias: TypeAliasConstructor,
    val underlyingConstructor: ClassConstructor
) : () -> CallableDescriptorCopy? {

    override fun invoke(): CallableDescriptorCopy? {
        val descriptor = typeAlias
        val storageManager = descriptor.storageManager
        val aliasDescriptor = descriptor.typeAliasDescriptor
        val constructor = underlyingConstructor
        val annotations = (constructor as AnnotatedDescriptor).annotations
        val underlyingDescriptor = underlyingConstructor as CallableDescriptorCopy
        val kind = underlyingDescriptor.kind
        val typeAliasDescriptor = typeAlias.typeAliasDescriptor
        val source = typeAliasDescriptor.source

        var result: CallableDescriptorCopy? =
            TypeAliasConstructor(storageManager, aliasDescriptor, constructor, typeAlias, annotations, kind, source)

        val classDescriptor = typeAliasDescriptor.constructorDescriptor
        val noReceiver: ReceiverParameter? = null

        // A substitutor is built from the expanded type only when the alias has a constructor
        // descriptor; otherwise the descriptor built above is discarded.
        val substitutor = if (classDescriptor == null) null else TypeSubstitutor.create(typeAliasDescriptor.expandedType)
        if (substitutor == null) {
            result = null
        } else {
            val receiver = underlyingDescriptor.extensionReceiverParameter
            val substitutedReceiver = if (receiver != null) receiver.substitute(substitutor) else noReceiver
            
            val contextReceivers = underlyingDescriptor.contextReceiverParameters
            val size = CollectionUtils.collectionSizeOrDefault(contextReceivers, 10)
            val list = ArrayList<ReceiverParameter>(size)
            // Each context receiver is substituted in order, so the list matches the underlying
            // constructor's receivers position by position.
            for (parameter in contextReceivers) {
                list.add(parameter.substitute(substitutor))
            }
            
            // The result is initialized as FINAL with the alias's type parameters, return type and
            // visibility; a null return type throws here.
            result!!.initialize(
                null,
                substitutedReceiver,
                list,
                typeAliasDescriptor.attributes,
                descriptor.getTypeParameters(),
                descriptor.returnType!!,
                Modality.FINAL,
                typeAliasDescriptor.visibilityImpl
            )
        }
        return result
    }
}
