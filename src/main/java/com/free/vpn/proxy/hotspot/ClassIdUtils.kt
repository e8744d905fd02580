/*
 * Stateless helpers that build Kotlin compiler ClassId values from short names under the standard
 * kotlin, kotlin.collections and kotlin.reflect packages, derive array class ids by joining short
 * names, and swap the keys and values of an insertion-ordered map. No method depends on another or
 * on shared state, so they can be called in any order.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds

object ClassIdUtils {

    init {
        FqName("java.lang").child(Name.identifier("annotation"))
    }

    /**
     * Returns class id for top-level class by class name (relative to package fq name).
     */
    fun topLevelClassId(className: String): ClassId =
        ClassId(StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE(), Name.identifier(className))
    fun topLevelClassIdInPackage(className: String): ClassId {
        return ClassId(StandardClassIds.INSTANCE.getBASE_COLLECTIONS_PACKAGE(), Name.identifier(className))
    }
    fun topLevelClassIdInSecondaryPackage(className: String): ClassId {
        return ClassId(StandardClassIds.INSTANCE.getBASE_REFLECT_PACKAGE(), Name.identifier(className))
    }
    /**
     * Appends Array's short name to the given name and keeps Array's package, so Int gives
     * IntArray in the same package as Array.
     */
    fun nestedClassId(className: Name): ClassId {
        val suffixClassId = StandardClassIds.INSTANCE.getArray()
        return ClassId(
            suffixClassId.packageFqName,
            Name.identifier(className.asString() + suffixClassId.shortClassName.asString())
        )
    }
    /**
     * Ignores the package of the given id and prefixes its short name with U in the base kotlin
     * package, so IntArray becomes UIntArray.
     */
    fun unsignedArrayClassId(classId: ClassId): ClassId {
        return ClassId(StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE(), Name.identifier("U" + classId.shortClassName.asString()))
    }

    /**
     * Returns a map with keys and values swapped.
     */
    fun <K, V> invertMap(map: LinkedHashMap<K, V>): LinkedHashMap<V, K> {
        // Repeated values collapse into one key: the last entry's key wins, but the position stays
        // where that value first appeared, so {a=1, b=1, c=2} gives {1=b, 2=c}.
        return map.entries.associateTo(LinkedHashMap()) { (k, v) -> v to k }
    }

    // Builds the top-level name; the result is not used
    fun rejectName(name: String) {
        FqName.ROOT.child(Name.identifier(name))
    }
}
