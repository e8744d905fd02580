/*
 * Resolves a ClassId to a class from the given loader by building its JVM binary name, then wraps
 * the class found. The result is null when the lookup or ReflectClassFactory.create yields null.
 */
package com.free.vpn.proxy.hotspot

class ReflectKotlinClassFinder(val classLoader: ClassLoader) : ClassFinder {
    val resourceLoader = ResourceLoader()

    override fun findKotlinClass(classId: ClassId): KotlinClassLookupResult? {
        var fqName = classId.relativeClassName.asString()
        // Nested classes are joined with $ on the JVM: Outer.Inner becomes Outer$Inner, and in
        // package a.b the full name is a.b.Outer$Inner. A class in the root package gets no
        // prefix.
        fqName = fqName.replace('.', '$')

        if (!classId.packageFqName.isRoot) {
            fqName = classId.packageFqName.toString() + "." + fqName
        }
        return findClassByName(fqName)
    }

    fun findClassByName(name: String): KotlinJvmBinaryClass? {
        return io.sentry.android.core.internal.gestures.e.R0(classLoader, name)?.let { klass ->
            ReflectClassFactory.create(klass)?.let { KotlinJvmBinaryClass(it) }
        }
    }

}
