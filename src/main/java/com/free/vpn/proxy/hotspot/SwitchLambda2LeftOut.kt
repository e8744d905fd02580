package com.free.vpn.proxy.hotspot

/*
 * The kotlin-reflect cases of the R8-merged SwitchLambda2 that read private or module-internal members of the
 * real kotlin-reflect (the library keeps them private), moved here verbatim and left out of the build: no code
 * in the build creates these cases. In SwitchLambda2 each of them now throws, naming this file.
 */

// SwitchLambda2: fun getBuiltInDefaultType(): SimpleTypeRef, case 23
            23 -> {
                val customizer = primary as BuiltInsCustomizer
                val module = customizer.settings.ownerModule
                FindClassInModuleKt.findNonGenericClassAcrossDependencies(
                    module,
                    BuiltInClassFactory.Companion.CLONEABLE_CLASS_ID,
                    MissingClasses(secondary as StorageProvider, customizer.settings.ownerModule)
                ).defaultType
            }

// SwitchLambda2: override fun invoke(): Any? = when (selector), case 18
        18 -> {
            val function = primary as ReflectedFunction
            val container = function.container
            val name = secondary as String
            val signature = function.signature
            val members =
                if (name == "<init>") container.constructorDescriptors.toList()
                else container.getFunctions(IdentifierName.identifier(name))
            val functions = members.filter { SignatureMapper.mapSignature(it).asString() == signature }
            // Exactly one member must match the JVM signature. Zero or several matches throw,
            // listing every candidate, or "no members found" when the list is empty.
            if (functions.size != 1) {
                val allMembers = members.joinToString("\n", transform = ReflectionLambdas.describeMember)
                throw KotlinReflectionInternalError(
                    "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        if (allMembers.isEmpty()) " no members found" else "\n$allMembers"
                )
            }
            functions.single()
        }

// SwitchLambda2: override fun invoke(): Any? = when (selector), case 19
        19 -> {
            val reflectedType = primary as ReflectedType
            val jvmTypeParameters = reflectedType.kotlinType.arguments
            when {
                // With no type arguments the lazy table is never created.
                jvmTypeParameters.isEmpty() -> emptyList()
                else -> {
                    val typeParameterTable =
                        lazy(LazyThreadSafetyMode.PUBLICATION, TypeImplLambda(reflectedType, 0))
                    val computeJavaType = secondary as Function0<*>?
                    jvmTypeParameters.mapIndexed { index, param ->
                        when {
                            param.isStarProjection() -> KTypeProjection.STAR
                            else -> {
                                val type = ReflectedType(
                                    param.type,
                                    if (computeJavaType == null) null
                                    else ArgumentTypeLambda(reflectedType, index, typeParameterTable)
                                )
                                // Ordinal 0 maps to invariant, 1 to contravariant (in) and 2 to
                                // covariant (out). Changing the enum order breaks this mapping.
                                when (param.projectionKind.ordinal) {
                                    0 -> KTypeProjection.invariant(type)
                                    1 -> KTypeProjection.contravariant(type)
                                    2 -> KTypeProjection.covariant(type)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                }
            }
        }

// SwitchLambda2: override fun invoke(): Any? = when (selector), case 21
        21 -> {
            val factory = primary as BuiltInClassFactory
            val module = factory.module
            val containingDeclaration = factory.computeContainingDeclaration(module)
            SimpleClassDescriptor(
                containingDeclaration,
                BuiltInClassFactory.Companion.CLONEABLE_CLASS_ID.shortClassName,
                ModalityKind.ABSTRACT,
                DescriptorKind.INTERFACE,
                listOf(module.builtIns.anyType),
                SourceElement.NO_SOURCE,
                false,
                secondary as StorageProvider
            ).apply {
                // Initialization follows construction because the member scope needs the finished
                // descriptor. Supertypes are limited to the built-in Any type.
                initialize(InterfaceMemberScope(secondary as StorageProvider, this), emptySet(), null)
            }
        }

// SwitchLambda2: override fun invoke(): Any? = when (selector), case 22
        22 -> BuiltInsCustomizer(
            (primary as ReflectionBuiltIns).builtInsModule,
            secondary as StorageProvider,
            BuiltInsLambda(primary as ReflectionBuiltIns, 0)
        )

// SwitchLambda2: override fun invoke(): Any? = when (selector), case 24
        24 -> {
            val descriptor = primary as LazyClassDescriptor
            val supertypeDescriptor = secondary as ClassDescriptorModel
            val context = descriptor.context
            val components = context.components
            // Rebuilds the resolver context from a copy of its components.
            val copiedComponents = ResolverComponents(
                components.storageManager,
                components.classFinder,
                components.kotlinClassFinder,
                components.deserializedDescriptorResolver,
                components.signaturePropagator,
                components.errorReporter,
                components.propertyInitializerEvaluator,
                components.samConversionResolver,
                components.sourceElementFactory,
                components.moduleClassResolver,
                components.packagePartProvider,
                components.supertypeLoopChecker,
                components.lookupTracker,
                components.module,
                components.reflectionTypes,
                components.annotationTypeQualifierResolver,
                components.signatureEnhancement,
                components.classesTracker,
                components.settings,
                components.kotlinTypeChecker,
                components.typeEnhancementState,
                components.moduleResolver
            )
            // Only the components are copied. The type parameter resolver and the
            // default-qualifier delegate are shared with the original context.
            val copiedContext = ResolverContext(
                copiedComponents,
                context.typeParameterResolver,
                context.defaultQualifiersDelegate
            )
            // The result keeps the original containing declaration and Java class, with secondary
            // as the extra descriptor argument.
            LazyClassDescriptor(copiedContext, descriptor.containingDeclaration, descriptor.jClass, supertypeDescriptor)
        }

// SwitchLambda2: override fun invoke(): Any? = when (selector), case else
        else -> LazyTypeParameter(
            (primary as TypeParameterScope).context,
            secondary as TypeParameterSource
        )
