/*
 * Supplies per-fragment values to callers that take a no-argument producer, choosing by selector:
 * the activity's ViewModelStore or default factory, the fragment itself, or its arguments bundle.
 * Any selector outside 0 to 15 navigates up and returns Unit.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class FragmentArgumentsLambda(
    private val fragment: Fragment,
    private val selector: Int,
) : () -> Any? {
    /**
     * Throws IllegalStateException instead of returning null when no arguments were set.
     */
    private fun argumentsOrThrow(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    override fun invoke(): Any? {
        return when (selector) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            2, 3, 4 -> fragment
            5 -> argumentsOrThrow()
            6 -> fragment
            7 -> fragment
            8 -> fragment
            9 -> fragment
            10 -> fragment
            11 -> fragment
            12 -> argumentsOrThrow()
            13 -> fragment
            14 -> fragment
            15 -> fragment
            else -> {
                fragment.findNavController().navigateUp()
                Unit
            }
        }
    }
}
