/*
 * Carries the three string navigation arguments of ShowQrFragment and converts them to and from a
 * Bundle or a SavedStateHandle under the keys qrLink, order and processing. Both readers require
 * every key to be present and non-null, and throw IllegalArgumentException otherwise. They check
 * qrLink, then order, then processing, so the message names the first failing key. equals and
 * hashCode compare all three fields.
 */
package com.free.vpn.proxy.hotspot.ui.qrpay

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * order and processing hold JSON text that ShowQrFragment decodes in onCreate.
 */
data class ShowQrFragmentArgs(
    val qrLink: String,
    val order: String,
    val processing: String
) : NavArgs {
    /**
     * Writes each field under its own key; fromBundle reads the same keys, so a round trip yields
     * an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("qrLink", this.qrLink)
        result.putString("order", this.order)
        result.putString("processing", this.processing)
        return result
    }

    /**
     * Uses the same three keys as toBundle, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("qrLink", this.qrLink)
        result.set("order", this.order)
        result.set("processing", this.processing)
        return result
    }

    /**
     * Folds the three hashes with multiplier 31: with field hashes a, b and c the result is (a*31
     * + b)*31 + c, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = this.qrLink.hashCode()
        result = 31 * result + this.order.hashCode()
        result = 31 * result + this.processing.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class, so a subclass instance is never equal.
        if (other == null || this::class != other::class) return false

        other as ShowQrFragmentArgs

        if (this.qrLink != other.qrLink) return false
        if (this.order != other.order) return false
        if (this.processing != other.processing) return false

        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowQrFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ShowQrFragmentArgs::class.java.classLoader
            val qrLink: String
            // A missing key and a key mapped to null are separate errors with different messages.
            if (bundle.containsKey("qrLink")) {
                val qrLinkr = bundle.getString("qrLink")
                if (qrLinkr != null) {
                    qrLink = qrLinkr
                } else {
                    throw IllegalArgumentException("Argument \"qrLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qrLink\" is missing and does not have an android:defaultValue")
            }

            val order: String
            if (bundle.containsKey("order")) {
                val orderr = bundle.getString("order")
                if (orderr != null) {
                    order = orderr
                } else {
                    throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }

            val processing: String
            if (bundle.containsKey("processing")) {
                val processingr = bundle.getString("processing")
                if (processingr != null) {
                    processing = processingr
                } else {
                    throw IllegalArgumentException("Argument \"processing\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"processing\" is missing and does not have an android:defaultValue")
            }

            return ShowQrFragmentArgs(qrLink, order, processing)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShowQrFragmentArgs {
            // Applies the same presence and null checks as fromBundle, but no class loader is set
            // here.
            val qrLink: String?
            if (savedStateHandle.contains("qrLink")) {
                qrLink = savedStateHandle["qrLink"]
                if (qrLink == null) {
                    throw IllegalArgumentException("Argument \"qrLink\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qrLink\" is missing and does not have an android:defaultValue")
            }

            val order: String?
            if (savedStateHandle.contains("order")) {
                order = savedStateHandle["order"]
                if (order == null) {
                    throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }

            val processing: String?
            if (savedStateHandle.contains("processing")) {
                processing = savedStateHandle["processing"]
                if (processing == null) {
                    throw IllegalArgumentException("Argument \"processing\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"processing\" is missing and does not have an android:defaultValue")
            }

            // Every null path above has thrown, so the three nullable locals are smart-cast to
            // non-null String here.
            return ShowQrFragmentArgs(qrLink, order, processing)
        }
    }
}
