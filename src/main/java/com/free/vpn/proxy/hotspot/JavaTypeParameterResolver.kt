/*
 * Turns Java type parameters into descriptors. Parameters declared by the given owner are created
 * once each through a memoized function. Any other parameter is passed to the context's resolver.
 */
package com.free.vpn.proxy.hotspot

import java.util.LinkedHashMap

class JavaTypeParameterResolver(
    val context: com.free.vpn.proxy.hotspot.LazyResolveContext,
    val containingDeclaration: com.free.vpn.proxy.hotspot.OwnerDescriptor,
    typeParameterOwner: com.free.vpn.proxy.hotspot.JavaTypeParameterListOwner,
    private val offset: Int
) : com.free.vpn.proxy.hotspot.TypeParameterResolver {
    /**
     * Position of each declared type parameter in the owner's list, in declaration order.
     */
    private val typeParameterIndices: LinkedHashMap<Any?, Int> =
        typeParameterOwner.typeParameters.withIndex().associateTo(LinkedHashMap()) { (index, typeParameter) -> typeParameter to index }

    private val typeParameterCache: MemoizedFunctionToNullable<com.free.vpn.proxy.hotspot.JavaTypeParameter, com.free.vpn.proxy.hotspot.JavaTypeParameterDescriptor?> =
        (context.storageManager as LockBasedStorageManager).createMemoizedFunctionWithNullableValues<JavaTypeParameter, JavaTypeParameterDescriptor?> { typeParameter ->
            val index = typeParameterIndices[typeParameter]
            // A parameter not declared here yields null, and resolveTypeParameter then falls back
            // to the outer resolver. Owned parameters are numbered from offset, so with offset 2
            // the first one gets index 2.
            if (index == null) null // resolved from the outer context
                else JavaTypeParameterDescriptor(context, typeParameter, containingDeclaration, offset + index)
        }

    override fun resolveTypeParameter(javaTypeParameter: com.free.vpn.proxy.hotspot.JavaTypeParameter): com.free.vpn.proxy.hotspot.TypeParameterDescriptor? =
        typeParameterCache(javaTypeParameter) ?: context.typeParameterResolver.resolveTypeParameter(javaTypeParameter)
}
