package com.free.vpn.proxy.hotspot

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

/**
 * Кеш для получения уникальных целочисленных идентификаторов классов для классов, задействованных в механизме атрибутов.
 */
internal class AttributeRegistry {

    val classIds = ConcurrentHashMap<KClass<*>, Int>()
    val nextId = AtomicInteger(0)

    fun idFor(kClass: KClass<*>): Int {
        // compute is built on every call, even when the id is already cached.
        val compute = PageSelectedCallback(this, 25)

        // Lookups take this path without locking, since ConcurrentHashMap reads need no lock.
        classIds[kClass]?.let { return it }

        // повторная проверка под блокировкой, чтобы идентификатор вычислялся один раз
        return synchronized(classIds) {
            classIds.getOrPut(kClass) { compute(kClass) }
        }
    }

    companion object {
        /**
         * An empty list maps to the shared TypeAttributes.EMPTY instead of a new instance.
         */
        fun fromAttributes(attributes: List<Pair<KClass<*>, Any>>): TypeAttributes = if (attributes.isEmpty()) TypeAttributes.EMPTY else TypeAttributes(attributes)
    }
}
