@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.getOrCreateModule
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData

/**
 * A Java class's kotlin-reflect module data, through kotlin-reflect's own (module-internal) lookup
 * that caches one module per class loader.
 */
object JavaClassMapper {
    fun map(jClass: Class<*>): RuntimeModuleData = jClass.getOrCreateModule()
}
