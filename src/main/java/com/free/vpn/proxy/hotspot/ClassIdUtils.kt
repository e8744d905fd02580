package com.free.vpn.proxy.hotspot

object ClassIdUtils {

    init {
        QualifiedName("java.lang").child(CallableName.identifier("annotation"))
    }

    /**
     * Returns class id for top-level class by class name (relative to package fq name).
     */
    fun topLevelClassId(className: String): ClassId =
        ClassId(StandardNames.basePackage, CallableName.identifier(className))
    fun topLevelClassIdInPackage(className: String): ClassId {
        return ClassId(StandardNames.tertiaryPackage, CallableName.identifier(className))
    }
    fun topLevelClassIdInSecondaryPackage(className: String): ClassId {
        return ClassId(StandardNames.secondaryPackage, CallableName.identifier(className))
    }
    /**
     * The suffix class's short name is appended to the given name, and the result is placed in the
     * suffix class's package. Example: "Foo" plus "Bar" gives "FooBar".
     */
    fun nestedClassId(className: CallableName): ClassId {
        val suffixClassId = StandardNames.suffixClassId
        return ClassId(
            suffixClassId.packageFqName,
            CallableName.identifier(className.asString() + suffixClassId.shortClassName.asString())
        )
    }
    fun unsignedArrayClassId(classId: ClassId): ClassId {
        // Example: "IntArray" becomes "UIntArray" in the base package.
        return ClassId(StandardNames.basePackage, CallableName.identifier("U" + classId.shortClassName.asString()))
    }

    /**
     * Returns a map with keys and values swapped.
     */
    fun <K, V> invertMap(map: LinkedHashMap<K, V>): LinkedHashMap<V, K> {
        // Duplicate values collapse into one key and the last source key wins. Entry order follows
        // the first occurrence of each value.
        return map.entries.associateTo(LinkedHashMap()) { (k, v) -> v to k }
    }

    // Builds the top-level name; the result is not used
    fun rejectName(name: String) {
        QualifiedName.topLevel(CallableName.identifier(name))
    }
}
