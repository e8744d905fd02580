/*
 * Carries the gift quiz screen's one navigation argument, the quiz step to show, and converts it
 * to and from a Bundle or a SavedStateHandle under the key "stepId". StepId is an enum, so it is
 * Serializable and not Parcelable, and both writing and reading take the Serializable path. A
 * missing key reads back as MainPurpose, the constructor's default, while a key present with a
 * null value throws IllegalArgumentException.
 */
package com.free.vpn.proxy.hotspot.ui.quiz

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.free.vpn.proxy.hotspot.ui.quiz.model.StepId
import java.io.Serializable

data class GiftQuizFragmentArgs(
    val stepId: StepId = StepId.MainPurpose
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check fails for an enum class, so the step is stored with putSerializable
        // under the same key the readers below look up.
        if (Parcelable::class.java.isAssignableFrom(StepId::class.java)) {
            result.putParcelable("stepId", this.stepId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StepId::class.java)) {
            result.putSerializable("stepId", this.stepId as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StepId::class.java)) {
            // The handle stores the same key and value as toBundle, so fromSavedStateHandle reads
            // it back by the same rules.
            result.set("stepId", this.stepId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StepId::class.java)) {
            result.set("stepId", this.stepId as Serializable)
        }
        return result
    }

    companion object {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftQuizFragmentArgs {
            // The bundle's class loader is set before reading so that the stored value can be
            // resolved to this app's StepId class.
            bundle.classLoader = GiftQuizFragmentArgs::class.java.classLoader
            val __stepId : StepId
            if (bundle.containsKey("stepId")) {
                if (Parcelable::class.java.isAssignableFrom(StepId::class.java) ||
                    Serializable::class.java.isAssignableFrom(StepId::class.java)) {
                    // A key that is present but holds null is rejected here, while an absent key
                    // takes the default in the else branch.
                    __stepId = bundle.get("stepId") as StepId?
                        ?: throw IllegalArgumentException("Argument \"stepId\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(StepId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __stepId = StepId.MainPurpose
            }
            return GiftQuizFragmentArgs(__stepId)
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            GiftQuizFragmentArgs {
            val __stepId : StepId?
            if (savedStateHandle.contains("stepId")) {
                if (Parcelable::class.java.isAssignableFrom(StepId::class.java) ||
                    Serializable::class.java.isAssignableFrom(StepId::class.java)) {
                    // This follows the same rules as fromBundle: a null stored under the key
                    // throws, and a missing key gives MainPurpose.
                    __stepId = savedStateHandle.get<StepId?>("stepId")
                    if (__stepId == null) {
                        throw IllegalArgumentException("Argument \"stepId\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(StepId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __stepId = StepId.MainPurpose
            }
            return GiftQuizFragmentArgs(__stepId)
        }
    }
}
