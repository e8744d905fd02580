/*
 * Holds branches of a dispatch on a case number. Each branch reads its inputs from p1, or from
 * name, plus the captured firstArg and secondArg, and casts them to the types that case expects; a
 * cast throws ClassCastException when the inputs are of another kind. Cases 21 and 25 run under
 * invoke: one gathers the functions that match a requested name, and the other turns a type's
 * arguments into one component per parameter. Case 22 and the else branch run under
 * resolveClassifier, which maps a name to a nested class, a generated class or an enum-entry
 * class, or to null.
 */
package com.free.vpn.proxy.hotspot

/*
 * The kotlin-reflect cases of the R8-merged CaseDispatchLambda2 that read private or module-internal members of the
 * real kotlin-reflect (the library keeps them private), moved here verbatim and left out of the build: no code
 * in the build creates these cases. In CaseDispatchLambda2 each of them now throws, naming this file.
 */

// CaseDispatchLambda2: override fun invoke(p1: Any?): Any?, case 21
            21 -> {
                val requestedName = p1 as CallableName
                val descriptor = firstArg as AccessorDescriptor
                // A descriptor whose own name matches is the whole answer. Otherwise the extra
                // functions come first in the result, because + keeps the left list's order.
                if (descriptor.name == requestedName) {
                    listOf(descriptor)
                } else {
                    val resolver = secondArg as NestedClassResolver
                    val namedFunctions = NestedClassResolver.functionsNamed(resolver, requestedName)
                    NestedClassResolver.extraFunctionsNamed(resolver, requestedName) + namedFunctions
                }
            }

// CaseDispatchLambda2: override fun invoke(p1: Any?): Any?, case 25
            25 -> {
                val components = p1 as ServiceComponents
                val holder = firstArg as ConfigStoreHolder
                val registry = secondArg as ConfigRegistry
                // With raw-type checking on, a raw type makes invoke return null, so no
                // per-argument components are built for it.
                if (holder.checkRawTypes) {
                    val rawType = components.type?.let { type ->
                        registry.flexibleTypeOf(type)?.let { registry.rawTypeOf(it) }
                    }
                    if (rawType != null) {
                        return null
                    }
                }
                // If any step of this chain is null (no type, no constructor or no parameters),
                // the whole branch gives null.
                components.type?.let { type ->
                    registry.constructorOf(type)?.let { constructor ->
                        registry.parametersOf(constructor)?.let { typeElements ->
                            val basicClassElements = registry.argumentsOf(type)
                            // zip stops at the shorter list. With three parameters and two type
                            // arguments, only two components are built.
                            typeElements.zip(basicClassElements) { parameter, javaArg ->
                                val qualifiers = components.qualifiers
                                // A star projection has no argument type, so its component gets a
                                // null type and keeps the outer qualifiers as they are.
                                if (registry.isStarProjection(javaArg as ConfigProjection)) {
                                    ServiceComponents(null, qualifiers, parameter as ParameterMarker)
                                } else {
                                    val argType = registry.argumentType(javaArg)
                                    // Every other argument gets qualifiers worked out from the
                                    // outer qualifiers and the annotations on its own type.
                                    val argQualifiers = holder.context.components.qualifierResolver
                                        .extractQualifiers(qualifiers, argType.annotations)
                                    ServiceComponents(argType, argQualifiers, parameter as ParameterMarker)
                                }
                            }
                        }
                    }
                }
            }

// CaseDispatchLambda2: fun resolveClassifier(name: CallableName): ClassDescriptor3?, case 22
            22 -> {
                val resolver = firstArg as NestedClassResolver
                val owner = resolver.ownerDescriptor
                // The checks run in a fixed order: declared nested classes win over generated
                // ones, and enum entries are tried last.
                when {
                    resolver.nestedClassNames.invoke().contains(name) -> {
                        val moduleContext = secondArg as LazyResolveContext
                        val classFinder = moduleContext.components.finder
                        // The !! throws NullPointerException when the owner has no class id.
                        val classId = DescriptorUtilsKt.getClassId(owner as ClassifierDescriptor)!!.createNestedClassId(name)
                        classFinder
                            .findClass(KotlinClassRequest(classId, null, resolver.classRef))
                            ?.let { ClassDescriptor2(moduleContext, owner, it, null) }
                    }

                    resolver.generatedClassNames.invoke().contains(name) -> {
                        val moduleContext = secondArg as LazyResolveContext
                        val generated = buildList<ClassDescriptor3> {
                            (moduleContext.components.syntheticPartsProvider as SyntheticPartsGenerator)
                                .generateNestedClasses(moduleContext, owner, name, this)
                        }
                        // A name may be generated at most once. None gives null, one gives that
                        // class, and two or more throw IllegalStateException listing them all.
                        when (generated.size) {
                            0 -> null
                            1 -> generated.single()
                            else -> error("Multiple classes with same name are generated: $generated")
                        }
                    }

                    else -> {
                        resolver.enumEntries.invoke()[name]?.let { field ->
                            val moduleContext = secondArg as LazyResolveContext
                            // Member names are computed on first use, as the union of the
                            // resolver's function and variable names.
                            val memberNames = (moduleContext.storageManager as LockBasedStorage)
                                .createLazyValue { resolver.functionNames + resolver.variableNames }
                            EnumEntryClassFactory.create(
                                moduleContext.storageManager,
                                resolver.ownerDescriptor,
                                name,
                                memberNames,
                                LazyJavaAnnotationsKt.resolveAnnotations(moduleContext, field),
                                moduleContext.components.sourceElementFactory.source(field),
                            )
                        }
                    }
                }
            }

// CaseDispatchLambda2: fun resolveClassifier(name: CallableName): ClassDescriptor3?, case else
            else -> {
                val entryIndex = firstArg as EnumEntryIndex
                // An unknown name gives null. A known entry gets a class whose annotations load
                // lazily and which has no source element.
                entryIndex.entries[name]?.let { entry ->
                    val deserializedClass = secondArg as DeserializedClass
                    EnumEntryClassFactory.create(
                        deserializedClass.c.storageManager,
                        deserializedClass,
                        name,
                        entryIndex.memberNames as LazyMemberNames,
                        LazyAnnotationList(
                            deserializedClass.c.storageManager,
                            EnumEntryAnnotationsLambda(2, deserializedClass, entry),
                        ),
                        SourceElement.NO_SOURCE,
                    )
                }
            }
