/*
 * Wraps another annotation collection and exposes only the annotations whose qualified name passes
 * a predicate. Lookups, the emptiness check and iteration all apply the same filter before relying
 * on the delegate.
 */
package com.free.vpn.proxy.hotspot

class FilteredAnnotations(
    val delegate: AnnotationCollection,
    val fqNameFilter: (QualifiedName) -> Boolean
) : AnnotationCollection
{
    override fun findAnnotation(fqName: QualifiedName): Descriptor?
    {
        // A rejected name returns null without asking the delegate, even if the delegate holds
        // that annotation.
        return if (fqNameFilter.invoke(fqName))
        {
            delegate.findAnnotation(fqName)
        }
        else
        {
            null
        }
    }

    override fun hasAnnotation(fqName: QualifiedName): Boolean
    {
        return if (fqNameFilter.invoke(fqName))
        {
            delegate.hasAnnotation(fqName)
        }
        else
        {
            false
        }
    }

    override fun isEmpty(): Boolean
    {
        val candidate = delegate
        // A delegate that is an empty Collection short-circuits to no match. Otherwise any element
        // with a non-null config that passes the filter makes this view non-empty.
        val any = if (candidate !is Collection<*> || !candidate.isEmpty())
        {
            candidate.any {
                val config = (it as Descriptor).config
                config != null && fqNameFilter.invoke(config)
            }
        }
        else
        {
            false
        }
        return !any
    }

    override fun iterator(): Iterator<Descriptor>
    {
        // Builds a new snapshot list on every call, so later changes to the delegate are not seen
        // by the returned iterator. Descriptors with a null config are dropped.
        val collection = ArrayList<Descriptor>()
        for (descriptor in delegate)
        {
            val config = (descriptor as Descriptor).config
            if (config != null && fqNameFilter.invoke(config))
            {
                collection.add(descriptor)
            }
        }
        return collection.iterator()
    }
}
