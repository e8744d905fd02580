/*
 * Resolves class descriptors by bundling a class id and optional source data into one request for
 * a lookup function memoized by the module storage.
 */
package com.free.vpn.proxy.hotspot

class ClassIdResolver(val components: ModuleData) {
    companion object {
        @JvmField
        val ignoredClassIds = SetFactory.of(ClassId.topLevel(BuiltInNames.baseName.toFqName()))
    }

    val classCache = (components.storage as LockingStorage).memoize(ClassLookupFunction(this, 21))

    fun resolveClassDescriptor(classId: ClassId, classData: ClassSourceData?): ResolvedClass? {
        return classCache.invoke(ClassRequest(classId, classData)) as ResolvedClass?
    }
}
