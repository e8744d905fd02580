/*
 * Predicate that is true for classes whose simple name is empty, as anonymous classes have.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Lambda

object AnonymousClassFilter : Lambda<Boolean>(1), Function1<Class<*>, Boolean> {
    override fun invoke(clazz: Class<*>): Boolean {
        return clazz.simpleName.isEmpty()
    }


}
