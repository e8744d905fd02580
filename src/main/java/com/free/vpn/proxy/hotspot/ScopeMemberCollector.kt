/*
 * One function class with three behaviours chosen by kind. Kinds 0 and 1 look up visible functions
 * or properties by name in a ScopeProcessor's member scope. Kind 2 registers a pair of
 * CallableBuilders in a PairRegistry. Each constructor puts its arguments in the fields where the
 * matching branch reads them.
 */
package com.free.vpn.proxy.hotspot

class ScopeMemberCollector : (Any?) -> Any? {
    val kind: Int
    val context: Any
    val param: Any

    constructor(registry: PairRegistry, callable: CallableBuilder) : this(2, registry, callable)

    /**
     * The processor goes into param, where collectMembers reads it, and the owner goes into
     * context.
     */
    constructor(processor: ScopeProcessor, owner: ScopeOwner, kind: Int) : this(kind, owner, processor)

    private constructor(kind: Int, context: Any, param: Any) {
        this.kind = kind
        this.context = context
        this.param = param
    }

    fun collectMembers(name: DescriptorName): Collection<*> {
        val processor = param as ScopeProcessor
        return when (kind) {
            // Only kind 0 asks for functions; any other kind takes the properties branch, and
            // retainVisible filters either result for the name.
            0 -> processor.retainVisible(processor.memberScope.getFunctions(name, LookupMode.FOR_NON_TRACKED_SCOPE), name)
            else -> processor.retainVisible(processor.memberScope.getProperties(name, LookupMode.FOR_NON_TRACKED_SCOPE), name)
        }
    }

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> collectMembers(input as DescriptorName)
            1 -> collectMembers(input as DescriptorName)
            else -> {
                val callable = input as CallableBuilder
                val registry = context as PairRegistry
                val other = param as CallableBuilder
                // The callable stored at construction is passed first and the input second.
                registry.addPair(other, callable)
                Unit
            }
        }
    }
}
