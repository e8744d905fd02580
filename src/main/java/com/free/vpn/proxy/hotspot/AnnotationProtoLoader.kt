/*
 * Turns annotations stored as protobuf extensions on class, constructor, value parameter,
 * companion object, type alias and callable messages into deserialized annotations. Each loader
 * picks its extension key from the protocol, treats a missing extension as an empty list, and
 * passes the entries in their original order through one shared AnnotationProtoDeserializer. Names
 * are resolved with the container's resolver, or with the resolver passed in where there is no
 * container. Default values of annotation parameters go through resolveValue with the expected
 * type instead.
 */
package com.free.vpn.proxy.hotspot

class AnnotationProtoLoader(
    module: ClassDescriptorLike, notFoundClasses: MultiRoleHolder, protocol: DefaultExtensionProtocol
) : AnnotationAndValueLoader {
    /**
     * The constructor argument is kept under the wider ExtensionProtocol type; it supplies every
     * extension key read below.
     */
    private val protocol: ExtensionProtocol = protocol
    private val annotationDeserializer: AnnotationProtoDeserializer

    init {
        // Built once from module and notFoundClasses and shared by all loaders, so every
        // annotation is deserialized with the same lookup context.
        annotationDeserializer = AnnotationProtoDeserializer(module, notFoundClasses)
    }

    override fun loadClassAnnotations(container: ClassProtoInfo, proto: SettingsMessageBuilder2): List<Any?> {
        // A null extension becomes an empty list, so a class with no stored annotations yields an
        // empty result instead of failing.
        val list = proto.getExtension(this.protocol.classAnnotation) as List<ExtensionMessage>?
            ?: emptyList()
        // Sized to the entry count; the result holds one deserialized item per entry, in source
        // order.
        val destination = ArrayList<Any?>(list.size)
        for (item in list) {
            destination.add(annotationDeserializer.deserializeAnnotation(item, container.nameResolver))
        }
        return destination
    }


    override fun loadEnumEntryAnnotations(
        container: ContainerSource, proto: CallableMessage, kind: AnnotationOwner
    ): List<Any?> {
        return emptyList()
    }

    override fun loadConstructorAnnotations(
        proto: NestedMessage,
        nameResolver: ProtoNameResolver
    ): ArrayList<Any?> {
        // There is no container here, so names are resolved with the resolver passed in by the
        // caller.
        val iterable = proto.getExtension(this.protocol.constructorAnnotation) as List<ExtensionMessage>?
            ?: emptyList()
        val destination = ArrayList<Any?>(iterable.size)
        for (annotationSchema in iterable) {
            destination.add(annotationDeserializer.deserializeAnnotation(annotationSchema, nameResolver))
        }
        return destination
    }

    override fun loadPropertyDelegateAnnotations(
        container: ContainerSource, proto: PropertyProto
    ): List<Any?> {
        return emptyList()
    }

    override fun loadValueParameterAnnotations(
        container: ContainerSource,
        callableProto: CallableMessage,
        kind: AnnotationOwner,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<Any?> {
        // Only the parameter message's own extension is read; callableProto, kind and
        // parameterIndex do not affect the result.
        val list = proto.getExtension(this.protocol.valueParameterAnnotation) as List<ExtensionMessage>?
            ?: emptyList()
        val destination = ArrayList<Any?>(list.size)
        for (item in list) {
            destination.add(annotationDeserializer.deserializeAnnotation(item, container.nameResolver))
        }
        return destination
    }

    override fun loadBackingFieldAnnotations(
        container: ContainerSource, proto: PropertyProto
    ): List<Any?> {
        return emptyList()
    }

    override fun loadCompanionObjectAnnotations(container: ClassProtoInfo): ArrayList<Any?> {
        // Companion annotations are read from the container's own class message, not from a
        // separate companion message.
        val iterable = container.classProto.getExtension(protocol.companionObjectAnnotation) as List<ExtensionMessage>?
            ?: emptyList()
        val destination = ArrayList<Any?>(iterable.size)
        for (annotationSchema in iterable) {
            destination.add(annotationDeserializer.deserializeAnnotation(annotationSchema, container.nameResolver))
        }
        return destination
    }

    override fun loadAnnotationDefaultValue(
        container: ContainerSource,
        proto: PropertyProto,
        expectedType: ResolvedType
    ): Any? {
        // If the property has no default-value extension, null is returned and resolveValue is
        // never called.
        val value = KotlinClassFinderUtils.getExtensionOrNull(proto, protocol.annotationDefaultValue) as ProtoMessage? ?: return null
        return annotationDeserializer.resolveValue(expectedType, value, container.nameResolver)
    }

    override fun loadTypeAliasAnnotations(
        proto: ChildMessage,
        nameResolver: ProtoNameResolver
    ): ArrayList<Any?> {
        // Same pattern as the constructor loader: a missing extension gives an empty list, and the
        // resolver comes from the caller.
        val iterable = proto.getExtension(protocol.typeAliasAnnotation) as List<ExtensionMessage>? ?: emptyList()
        val destination = ArrayList<Any?>(iterable.size)
        for (annotationSchema in iterable) {
            destination.add(annotationDeserializer.deserializeAnnotation(annotationSchema, nameResolver))
        }
        return destination
    }

    override fun loadPropertyConstant(
        container: ContainerSource, proto: PropertyProto, expectedType: ResolvedType
    ): Any? {
        return null
    }

    override fun loadCallableAnnotations(
        container: ContainerSource,
        proto: CallableMessage,
        kind: AnnotationOwner
    ): List<Any?> {
        // The extension key depends on the message's runtime type: constructor, function or
        // property; any other message type throws.
        val extension: ProtoExtension = if (proto is ConstructorProto) {
            protocol.constructorProtoAnnotation
        } else if (proto is FunctionProto) {
            protocol.functionAnnotation
        } else {
            if (proto !is PropertyProto) {
                throw IllegalStateException(("Unknown message: $proto").toString())
            }
            // For properties the kind's ordinal selects the key: 1 gives property, 2 gives getter
            // and 3 gives setter, while ordinal 0 or 4 throws.
            when (kind.ordinal) {
                1 -> this.protocol.propertyAnnotation
                2 -> this.protocol.propertyGetterAnnotation
                3 -> this.protocol.propertySetterAnnotation
                else -> throw IllegalStateException("Unsupported callable kind with property proto".toString())
            }
        }
        // The cast assumes each of the three accepted message types is an ExtendableProto.
        val iterable = (proto as ExtendableProto).getExtension(extension) as List<ExtensionMessage>? ?: emptyList()
        val destination = ArrayList<Any?>(iterable.size)
        for (annotationSchema in iterable) {
            destination.add(annotationDeserializer.deserializeAnnotation(annotationSchema, container.nameResolver))
        }
        return destination
    }
}
