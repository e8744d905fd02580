/*
 * Turns a member lookup into a function: kind 0 collects members from built-ins, and any other
 * kind collects super members matching matcher.
 */
package com.free.vpn.proxy.hotspot

class SuperMembersLookup(
    private val matcher: CallableMatcher,
    private val kind: Int
) : (ScopedCollectionProvider) -> Collection<*> {
    override fun invoke(p1: ScopedCollectionProvider): Collection<*> =
        when (kind) {
            0 -> p1.collectMembers(matcher, LookupStrategy.FROM_BUILTINS)
            else -> p1.collectSuperMembers(matcher, LookupStrategy.WHEN_GET_SUPER_MEMBERS)
        }
}
