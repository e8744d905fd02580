/*
 * Holds a map of nullability states and a memoized function named for Java nullability annotation
 * states.
 */
package com.free.vpn.proxy.hotspot

internal class NullabilityStateProvider(
    val states: Map<*, *>,
) : NullabilityStates {

    val stateCache = ModuleName("Java nullability annotation states").createMemoizedFunction(PageSelectedCallback(this, 9))
}
