/*
 * Function object that builds a ClassMemberScope for the held class descriptor with whichever
 * KotlinTypeRefiner it is given.
 */
package com.free.vpn.proxy.hotspot

class DeserializedClassConstructorRef(private val descriptor: DeserializedClassDescriptor) :
    (KotlinTypeRefiner) -> ClassMemberScope {
    override fun invoke(refiner: KotlinTypeRefiner): ClassMemberScope {
        return ClassMemberScope(descriptor, refiner)
    }
}
