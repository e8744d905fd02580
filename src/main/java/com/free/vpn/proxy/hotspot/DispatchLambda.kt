/*
 * Runs one of several deferred computations picked by kind, using the two captured values as its
 * inputs, so one class can stand in for several lambdas. Kinds 0 and 4 are handled in invoke.
 * Kinds 1 to 3, and any kind outside 0 to 4, go to invokeList, which returns annotation or
 * supertype lists.
 */
package com.free.vpn.proxy.hotspot

class DispatchLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val ls = (first as LazyResolveContext).components
                val finder = (ls as JavaResolverComponents).finder
                val fqName = (second as JavaPackageMemberScope).ownerDescriptor.fqName
                // The finder resolves no package for the name, so there is nothing to return
                null
            }

            1, 2, 3 -> invokeList()

            4 -> {
                // Kind 4 runs the wrapped type's computation now and returns its result refined by
                // the refiner held in first.
                val t = (second as LazyWrappedType).computation.invoke()
                (first as KotlinTypeRefiner).refineType(t as EmptyMarker)
            }

            else -> invokeList()
        }
    }

    private fun invokeList(): List<Any?>? {
        return when (kind) {
            1 -> {
                val ms = (first as ComponentContainer2)
                val holder = ms.holder as ClassLoaderHolder
                val components = holder.components as ComponentContainer
                val nameResolver = holder.nameResolver as NameResolver
                // Message annotations are loaded with the components and name resolver taken from
                // the same holder.
                components.loader.loadMessageAnnotations(second as NestedMessage, nameResolver)
            }

            2 -> {
                (first as ClassDescriptor).let { klDes ->
                    val components = klDes.context.components as ComponentContainer
                    components.loader.loadEntryAnnotations(klDes.containerInfo, second as ScopeEntry)
                }.copyToList()
            }

            3 -> {
                first as SupertypesOwner
                (second as AbstractSupertypeConstructor).supertypes()
                // No refiner is available here, so refining the supertypes fails on its null receiver
                throw NullPointerException("Parameter specified as non-null is null: parameter <this>")
            }

            else -> {
                // Any kind not matched above lands here. A null supertype list is treated as
                // empty, and each supertype is refined with the refiner held in second.
                val supertypes = ((first as NewCapturedConstructor).supertypesLazy.value as List<BuilderBase>?) ?: emptyList()
                val refiner = second as KotlinTypeRefiner
                supertypes.map {
                    it.refineWith(refiner)
                }
            }
        }
    }
}
