/*
 * Maps caseIndex to a value tied to the fragment; several indices share each result, and any
 * unlisted index returns the fragment itself.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Shared provider; caseIndex selects what is returned for the fragment.
class FragmentDataProvider(
    val fragment: Fragment,
    val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            3, 5, 10, 20 -> fragment.requireActivity().viewModelStore
            4, 6, 11, 21 -> fragment.requireActivity().defaultViewModelProviderFactory

            // When the fragment has no arguments, error throws an IllegalStateException instead of
            // returning null.
            23, 24, 26, 28 -> fragment.arguments
                ?: error("Fragment $fragment has null arguments")

            else -> fragment
        }
    }
}
