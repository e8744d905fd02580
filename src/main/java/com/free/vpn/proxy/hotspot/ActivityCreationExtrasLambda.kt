/*
 * Wraps the lookup as a zero-argument function, so the activity is read only when invoked, not
 * when the object is built; invoke forwards to creationExtras.
 */
package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Every variant returns the hosting activity's default view-model creation extras.
class ActivityCreationExtrasLambda(
    @JvmField val fragment: Fragment,
    @JvmField val variant: Int
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached at call time,
     * so call this only after attachment.
     */
    fun creationExtras(): CreationExtras {
        return when (variant) {
            0 -> fragment.requireActivity().defaultViewModelCreationExtras
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            3 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

    /**
     * Any variant, including values outside 0..3, reaches the same call.
     */
    override fun invoke(): CreationExtras {
        return when (variant) {
            0 -> creationExtras()
            1 -> creationExtras()
            2 -> creationExtras()
            3 -> creationExtras()
            else -> creationExtras()
        }
    }
}
