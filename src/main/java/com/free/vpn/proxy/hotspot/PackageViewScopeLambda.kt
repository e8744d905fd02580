/*
 * Lazy computation for a LazyPackageView, with the result selected by caseIndex. Cases 0 and 1
 * first assert that the module is valid, then pass its fragment provider and the package's
 * qualified name to two different helper calls. Any other index builds the package member scope.
 * That scope is the empty scope when the emptiness flag is set; otherwise it combines a
 * PackageScope followed by each fragment's member scope.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.android.core.internal.gestures.e

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

class PackageViewScopeLambda(val owner: LazyPackageView, val caseIndex: Int) :
    Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val module = owner.module
                module.assertValid()
                e.s0(module.fragmentProvider.value as FragmentProvider, owner.fqName)
            }
            1 -> {
                val module = owner.module
                module.assertValid()
                e.B0(module.fragmentProvider.value as FragmentProvider, owner.fqName)
            }
            else -> {
                val emptyValue = owner.emptyValue
                val properties = LazyPackageView.delegatedProperties
                // Delegated property index 1 holds the emptiness flag and index 0 holds the
                // fragment list, so the order of LazyPackageView.delegatedProperties matters here.
                val scope: MemberScope = if (KotlinClassFinderUtils.getValue(emptyValue, properties[1]) as Boolean) {
                    EmptyScope.INSTANCE
                } else {
                    val fragments =
                        KotlinClassFinderUtils.getValue(owner.fragmentsValue, properties[0]) as List<FragmentDescriptor>
                    val list = ArrayList<MemberScope>(CollectionUtils.sizeOrDefault(fragments, 10))
                    for (fragment in fragments) {
                        list.add(fragment.getMemberScope())
                    }
                    val module = owner.module
                    val fqName = owner.fqName
                    // The PackageScope comes first in the concatenated list, ahead of the fragment
                    // scopes. The debug name embeds the qualified name and the module name.
                    ScopeUtils.combine(
                        IterableUtils.concat(PackageScope(module, fqName), list),
                        "package view scope for $fqName in ${module.getName()}"
                    )
                }
                scope
            }
        }
    }
}
