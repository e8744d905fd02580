package com.free.vpn.proxy.hotspot

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Key of JavaPackageMemberScope's class cache: the class name and, when the caller already holds
 * it, the Java class. Requests are equal by name, so each name is resolved once.
 */
class FindClassRequest(val name: Name, val classRef: JavaClass?) {
    override fun equals(other: Any?): Boolean = other is FindClassRequest && name == other.name

    override fun hashCode(): Int = name.hashCode()
}
