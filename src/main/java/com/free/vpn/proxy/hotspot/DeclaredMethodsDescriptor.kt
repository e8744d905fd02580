/*
 * Builds a constructor-style descriptor string whose parameter list is the class's declared
 * methods, sorted, each rendered by DescriptorFormat.
 */
package com.free.vpn.proxy.hotspot

internal class DeclaredMethodsDescriptor(jClass: Class<*>) : ArrayUtil2() {
    val methods = jClass.declaredMethods.sortedWith(ProcessingEntityComparator(10))

    override fun describe(): String =
        methods.joinToString("", prefix = "<init>(", postfix = ")V") { DescriptorFormat.format(it) }
}
