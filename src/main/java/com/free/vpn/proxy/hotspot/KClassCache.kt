/*
 * Holds five ClassCache instances created from KotlinBuiltIns2 factories for the Any, String, Int,
 * Float and Boolean types.
 */
package com.free.vpn.proxy.hotspot

internal object KClassCache {
    val anyType: ClassCache =
        ClassCacheFactory.create(KotlinBuiltIns2.anyTypeFactory)

    val stringType: ClassCache =
        ClassCacheFactory.create(KotlinBuiltIns2.stringTypeFactory)

    val intType: ClassCache =
        ClassCacheFactory.create(KotlinBuiltIns2.intTypeFactory)

    val floatType: ClassCache =
        ClassCacheFactory.create(KotlinBuiltIns2.floatTypeFactory)

    val booleanType: ClassCache =
        ClassCacheFactory.create(KotlinBuiltIns2.booleanTypeFactory)

    /**
     * Looks up only the anyType cache, whatever the class, and casts the result to KClassImpl.
     */
    fun getOrCreateKClass(jClass: Class<*>): KClassImpl<*> = anyType.get(jClass) as KClassImpl<*>
}
