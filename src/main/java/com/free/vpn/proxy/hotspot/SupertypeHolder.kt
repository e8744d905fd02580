/*
 * Keeps all supertypes, with the working list starting as a single default supertype.
 */
package com.free.vpn.proxy.hotspot

class SupertypeHolder(val allSupertypes: Collection<*>) {
    var supertypes: List<*> = CollectionUtils.listOfSingle(ErrorTypeFactory.defaultSupertype)
}
