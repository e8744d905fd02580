/*
 * Looks up a value whose kind depends on mode. Modes 0 and 1 take an integer index, turn it into a
 * class id through the holder's name resolver, and look it up in the holder's module. Mode 0
 * deserializes local ids directly. Mode 1 returns null for local ids and keeps only
 * TypeAliasDescriptorImpl results. Other modes resolve a NestedMessage against the holder's
 * keyframes. Every path casts source.holder to ClassLoaderHolder.
 */
package com.free.vpn.proxy.hotspot

class ClassLookupLambda(
    val source: ComponentContainer2,
    val mode: Int
) : (Any) -> Any? {
    private fun lookupClass(i: Int): ClassifierDescriptor? = when (mode) {
        0 -> {
            val resolver = (source.holder as ClassLoaderHolder).nameResolver as NameResolver
            val classId = FormField.classIdAt(resolver, i)
            val holder = source.holder as ClassLoaderHolder
            val module = (holder.components as ComponentContainer).module
            if (classId.isLocal) (holder.components as ComponentContainer).deserializeClass(classId)
            else io.sentry.android.core.internal.gestures.e.L(module, classId)
        }

        else -> {
            val classId = FormField.classIdAt((source.holder as ClassLoaderHolder).nameResolver as NameResolver, i)
            val isLocal = classId.isLocal
            if (isLocal) null
            else {
                val module = ((source.holder as ClassLoaderHolder).components as ComponentContainer).module
                val found = io.sentry.android.core.internal.gestures.e.L(module, classId)
                // Any non-alias result is dropped, so mode 1 yields null for ordinary classes.
                if (found is TypeAliasDescriptorImpl) found else null
            }
        }
    }

    override fun invoke(p1: Any): Any? = when (mode) {
        // p1 must be a Number; toInt truncates, so 3.7 becomes index 3.
        0, 1 -> lookupClass((p1 as Number).toInt())
        else -> ColorResolver.resolve(p1 as NestedMessage, (source.holder as ClassLoaderHolder).keyframes as KeyframeList)
    }
}
