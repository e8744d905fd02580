/*
 * Resolves members of a Java class by name into descriptors, with kind choosing between one field,
 * the class's own methods, all functions, or all properties. The field and own-method lookups
 * first consult owner.cache when it is non-null. Otherwise they build results from the peer
 * registry's MemberIndex and record each built field or method in the resolver cache. The
 * functions and properties lookups start from owner.declaredFunctions and owner.declaredField, add
 * non-declared members, and pass the result through signature enhancement.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

// kind selects the lookup: 0 = declared field, 1 = declared functions, 2 = functions, else = properties.
class ClassMemberLookup(@JvmField val owner: FieldOwner, @JvmField val kind: Int) :
    Lambda<Any?>(1),
    Function1<CallableName, Any?> {

    /**
     * Serves kinds 1 and 2. Kind 1 gathers methods declared in the class itself. Any other kind
     * starts from the declared set and merges members that share a JVM descriptor.
     */
    fun computeFunctions(name: CallableName): Collection<*> {
        when (kind) {
            1 -> {
                val name2 = name
                // A non-null cache short-circuits the lookup and its result is returned as is,
                // skipping visibility filtering and resolver-cache recording.
                owner.cache
                    ?.let { return it.declaredFunctions.invoke(name2) as Collection<*> }
                val arrayList = ArrayList<ClassDescriptorMapperAdapter>()
                // Each method matching the name in the member index is resolved, and only those
                // the owner accepts as visible functions are recorded and kept.
                for (next in (owner.peerRegistryProvider.invoke() as MemberIndex).findPeer(
                    name2
                ) as Collection<MemberDescriptorData>) {
                    val methodDescriptor = owner.resolveMethod(next)
                    if (owner.isVisibleAsFunction(methodDescriptor)) {
                        val sourceAwareClassData =
                            (owner.resolverContext.components as ResolverComponents).javaResolverCache
                        sourceAwareClassData.recordMethod(
                            next,
                            methodDescriptor
                        )
                        arrayList.add(methodDescriptor)
                    }
                }
                // Implicitly declared functions for this name are appended to the same list after
                // the explicit methods, so explicit ones come first in the result.
                owner.computeImplicitlyDeclaredFunctions(arrayList, name2)
                return arrayList
            }

            else -> {
                val name2 = name
                // The LinkedHashSet keeps declaration order and drops equal descriptors that
                // appear twice in the declared collection.
                val findMethod =
                    LinkedHashSet<CallableMemberDescriptor?>(
                        owner.declaredFunctions.invoke(name2) as Collection<CallableMemberDescriptor?>
                    )
                // Group candidates by JVM descriptor so overridable duplicates can be narrowed down.
                val collections = LinkedHashMap<String, MutableList<CallableMemberDescriptor?>>()
                // Example: three declared methods, two of which share one JVM descriptor, yield
                // two groups, one of size 2 and one of size 1.
                for (next2 in findMethod) {
                    val JvmLong = next2
                    val first =
                        KotlinClassFinderUtils.jvmDescriptor(
                            JvmLong as CallableMemberDescriptor,
                            2
                        )
                    var list =
                        collections[first]
                    if (list == null) {
                        list = ArrayList()
                        collections[first] = list
                    }
                    list.add(JvmLong)
                }
                val it3: Iterator<MutableList<CallableMemberDescriptor?>> =
                    collections.values.iterator()
                while (it3.hasNext()) {
                    val list2 = it3.next()
                    // A single-member group has nothing to narrow and is left untouched.
                    if (list2.size == 1) continue
                    val H =
                        KotlinClassFinderUtils.selectMostSpecific(
                            list2,
                            IdentityDescriptorSelector.INSTANCE
                        )
                    // The whole group is removed and replaced by whatever selectMostSpecific
                    // keeps. In the example above, keeping one shrinks the set from three to two.
                    // Re-added members go to the end of the LinkedHashSet, so their order can
                    // change.
                    findMethod.removeAll(list2)
                    findMethod.addAll(H)
                }
                // Functions not declared in this class join the set only after merging, so they
                // are not narrowed with the declared ones.
                owner.computeNonDeclaredFunctions(findMethod, name2)
                val classDescriptorService =
                    owner.resolverContext
                // The final set is enhanced against the resolver context and copied to a list.
                return CollectionsUtils.toList(
                    (classDescriptorService.components as ResolverComponents).signatureEnhancement.enhanceSignatures(
                        classDescriptorService,
                        findMethod
                    )
                )
            }
        }
    }

    /**
     * Kind 0 builds a single field property or null, kinds 1 and 2 delegate to computeFunctions,
     * and any other value collects properties.
     */
    override fun invoke(name: CallableName): Any? {
        when (kind) {
            0 -> {
                val name2 = name
                // As with functions, a cached field is returned without building a new descriptor.
                owner.cache
                    ?.let { return it.declaredField.invoke(name2) as PropertyMember? }
                return run {
                    // No session for the name, or a field that is an enum constant, yields null,
                    // so enum entries never come back from this lookup.
                    val lookupSession =
                        (owner.peerRegistryProvider.invoke() as MemberIndex).findSession(name2)
                            ?: return@run null
                    val field = lookupSession.field
                    if (field.isEnumConstant) {
                        return@run null
                    }
                    val mo =
                        !Modifier.isFinal((lookupSession.member as Field).modifiers)
                    val classDescriptorService = owner.resolverContext
                    val daoFactory =
                        AccountMapper.resolveAnnotations(classDescriptorService, lookupSession)
                    val connectionFactory = owner.ownerDescriptor()
                    val convertModifiers =
                        AccountMapper.toDescriptorVisibility(lookupSession.annotations)
                    val name3 = lookupSession.name
                    val parseModifiers =
                        (classDescriptorService.components as ResolverComponents).sourceElementFactory.source(lookupSession)
                    // finalStatic needs both the Java final modifier and the session's
                    // isFinalStatic flag; a non-final field gives false either way.
                    val finalStatic =
                        Modifier.isFinal((lookupSession.member as Field).modifiers) && lookupSession.isFinalStatic
                    var pVar = PropertyDescriptorImpl.create(
                        connectionFactory,
                        daoFactory,
                        convertModifiers,
                        mo,
                        name3,
                        parseModifiers,
                        finalStatic
                    )
                    pVar.initialize(null, null, null, null)
                    // The field's generic Java type is translated into a descriptor type under
                    // common-usage attributes.
                    val mapJavaTypeModifiers =
                        (classDescriptorService.typeResolver as TypeResolver).transformJavaType(
                            JavaTypeFactory.create(field.genericType),
                            AccountMapper.toAttributes(
                                TypeUsage.COMMON,
                                false,
                                false,
                                null,
                                7
                            )
                        )
                    if ((BuiltInTypes.isPrimitiveType(mapJavaTypeModifiers) || BuiltInTypes.isString(mapJavaTypeModifiers)) && Modifier.isFinal((lookupSession.member as Field).modifiers)) {
                        lookupSession.isFinalStatic
                    }
                    val emptyParameters = EmptyListHolder.INSTANCE
                    pVar.setType(
                        mapJavaTypeModifiers,
                        emptyParameters,
                        owner.dispatchReceiverParameter(),
                        null,
                        emptyParameters
                    )
                    val parseDescriptorType =
                        pVar.type ?: run {
                            DescriptorChecks.reportNull(64)
                            throw NullPointerException()
                        }
                    DescriptorChecks.flags
                    // Decides whether the field's constant initializer should be recorded.
                    var recordInitializer = false
                    if (!(pVar.isVar) && !AccountMapper.isError(
                            parseDescriptorType
                        )
                    ) {
                        // A type that accepts null qualifies at once; otherwise it must be
                        // primitive, String, Number, Any or unsigned. Example: a long field passes
                        // the primitive check, while a List-typed field fails every comparison and
                        // gets no initializer.
                        if (NullabilityChecks.acceptsNullable(
                                parseDescriptorType
                            )
                        ) {
                            recordInitializer = true
                        } else {
                            val type = BuiltInsLookup.oppositeVariancePrefix(
                                pVar
                            )
                            if (BuiltInTypes.isPrimitiveType(parseDescriptorType)) {
                                recordInitializer = true
                            } else {
                                val checker = CovariantEqualityChecker.DEFAULT
                                recordInitializer =
                                    checker.equalTypes(type.stringType, parseDescriptorType) ||
                                        checker.equalTypes(
                                            type.getBuiltInClassByName("Number").defaultType,
                                            parseDescriptorType
                                        ) ||
                                        checker.equalTypes(type.anyType, parseDescriptorType) ||
                                        UnsignedTypeChecks.isUnsignedType(parseDescriptorType)
                            }
                        }
                    }
                    if (recordInitializer) {
                        // The initializer comes from a FieldConstantInitializer built from the
                        // owner, the session and this property.
                        pVar.setCompileTimeInitializer(
                            null,
                            FieldConstantInitializer(owner, lookupSession, pVar, 1)
                        )
                    }
                    (classDescriptorService.components as ResolverComponents).javaResolverCache.recordField(lookupSession, pVar)
                    // The property is returned after being recorded in the resolver cache, whether
                    // or not it got an initializer.
                    pVar
                }
            }

            1 -> return computeFunctions(name)

            2 -> return computeFunctions(name)

            else -> {
                val name3 = name
                val findMethod =
                    ArrayList<PropertyMember>()
                // The declared field for the name, if any, comes first, followed by non-declared
                // properties.
                CollectionHelpers.addIfNotNull(owner.declaredField.invoke(name3), findMethod)
                owner.computeNonDeclaredProperties(findMethod, name3)
                // Properties of annotation classes are returned as collected, without signature
                // enhancement, while every other owner goes through enhancement.
                if (DescriptorChecks.isKind(owner.ownerDescriptor(), DeclarationKind.ANNOTATION_CLASS)) {
                    return CollectionsUtils.toList(
                        findMethod
                    )
                }
                val classDescriptorService2 = owner.resolverContext
                return CollectionsUtils.toList(
                    (classDescriptorService2.components as ResolverComponents).signatureEnhancement.enhanceSignatures(
                        classDescriptorService2,
                        findMethod
                    )
                )
            }
        }
    }
}
