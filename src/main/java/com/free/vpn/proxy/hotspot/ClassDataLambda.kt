/*
 * Lazy zero-argument computation for a JvmPackageFragment owner, with the result chosen by
 * caseIndex. Case 0 asks the resolver components' package part finder for the parts under the
 * fragment's qualified name and returns that list compacted through ListUtils. Case 1 maps each
 * binary class's internal name to itself or to its owner class, depending on its header kind. Any
 * other index yields an empty ArrayList.
 */
package com.free.vpn.proxy.hotspot

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.Lambda

class ClassDataLambda(val owner: JvmPackageFragment, val caseIndex: Int) : Lambda<Any>(0),
    () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val finder = (owner.context.components as ResolverComponents).packagePartFinder
                val fqName = owner.fqName.asString()
                val parts = finder.findPackageParts(fqName)
                val list = ArrayList<Any>(parts)
                ListUtils.compact(list)
            }
            1 -> {
                val map = HashMap<InternalClassName, InternalClassName>()
                // The class map is read through the first entry of
                // JvmPackageFragment.delegatedProperties, so this case depends on that array's
                // order.
                val classes: Map<String, KotlinBinaryClass> =
                    KotlinClassFinderUtils.getValue(
                        owner.binaryClassesValue,
                        JvmPackageFragment.delegatedProperties[0]
                    ) as Map<String, KotlinBinaryClass>
                for ((key, value) in classes) {
                    val className = InternalClassName.byInternalName(key)
                    val header = (value as KotlinClassHeaderData).header
                    // kind ordinal 2 maps a class to itself, ordinal 5 to its owner class
                    when ((header.kind as KotlinClassHeaderKind).ordinal) {
                        2 -> {
                            map[className] = className
                        }
                        5 -> {
                            val s = header.ownerClassName()
                            // Classes whose owner name is null get no entry, so the map can hold
                            // fewer entries than there are classes.
                            if (s != null) {
                                map[className] = InternalClassName.byInternalName(s)
                            }
                        }
                        else -> {}
                    }
                }
                map
            }
            else -> {
                val empty = EmptyList.INSTANCE
                // The capacity comes from sizeOrDefault with 10 as the fallback, and nothing is
                // ever added, so the returned list is always empty.
                val list = ArrayList<Any>(CollectionUtils.sizeOrDefault(empty, 10))
                list
            }
        }
    }
}
