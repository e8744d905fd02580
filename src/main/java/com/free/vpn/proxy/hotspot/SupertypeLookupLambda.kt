/*
 * One single-argument lambda class whose kind selects among three supertype tasks. Kind 2 lists a
 * type constructor's neighbouring supertypes, kind 3 reports a supertype loop on a type, and any
 * other kind fills a supertype holder. The neighbour branch reads an abstract constructor's lazily
 * computed supertypes, while the last branch writes the owner's refined list back into the holder.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

class SupertypeLookupLambda(
    val owner: AbstractSupertypeConstructor,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any?
{
    override fun invoke(arg: Any?): Any?
    {

        return when (kind)
        {
            2 ->
            {
                val constructor = arg as TypeConstructor
                val supertypeConstructor = if (constructor is AbstractSupertypeConstructor)
                {
                    constructor
                }
                else
                {
                    null
                }
                // For abstract supertype constructors, the neighbours are the additional
                // supertypes fetched with false, followed by the holder's full list. Other
                // constructors return their own supertypes.
                val neighbors = if (supertypeConstructor != null)
                {
                    val holder = supertypeConstructor.supertypes.invoke()
                    CollectionUtils2.plus(supertypeConstructor.getAdditionalSupertypes(false), holder.allSupertypes)
                }
                else
                {
                    constructor.getSupertypes()
                }
                neighbors
            }

            3 ->
            {
                owner.reportLoop(arg as KotlinType)
                // Returns Unit because callers only need the side effect.
                Unit
            }

            else ->
            {
                val holder = arg as SupertypeHolder
                // the loop checker in use leaves the supertypes unchanged
                owner.getSupertypeLoopChecker()

                var superTypes = holder.allSupertypes
                // With no supertypes, the owner's default type stands in if it exists, so an empty
                // list with a non-null default becomes a one-item list.
                if (superTypes.isEmpty())
                {
                    val defaultType = owner.defaultType
                    superTypes = if (defaultType != null) listOf(defaultType) else emptyList()
                }
                // refineSupertypes is given a List, with other collections converted first, and
                // its result replaces the holder's supertypes.
                holder.supertypes =
                    owner.refineSupertypes(if (superTypes is List) superTypes else CollectionUtils2.toList(superTypes))
                Unit
            }
        }
    }
}
