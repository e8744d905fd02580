/*
 * Holds the three string navigation arguments of the payment-wait screen, payUrl, order and
 * processing. It moves them to and from a Bundle or a SavedStateHandle under keys equal to their
 * names. Both readers require every key to be present with a non-null value and throw
 * IllegalArgumentException otherwise. They check payUrl, then order, then processing, so only the
 * first bad argument is reported. Because this is a data class, reading back what toBundle wrote
 * gives an equal instance.
 */
package com.free.vpn.proxy.hotspot.ui.qrpay

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RcPayWaitFragmentArgs(
  public val payUrl: String,
  public val order: String,
  public val processing: String,
) : NavArgs {
  /**
   * Writes all three values with putString; the keys must match the ones fromBundle reads.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("payUrl", this.payUrl)
    result.putString("order", this.order)
    result.putString("processing", this.processing)
    return result
  }

  /**
   * Builds a new handle holding the three values under the keys that fromSavedStateHandle reads
   * back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("payUrl", this.payUrl)
    result.set("order", this.order)
    result.set("processing", this.processing)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RcPayWaitFragmentArgs {
      bundle.classLoader = RcPayWaitFragmentArgs::class.java.classLoader
      val __payUrl : String?
      if (bundle.containsKey("payUrl")) {
        __payUrl = bundle.getString("payUrl")
        if (__payUrl == null) {
          throw IllegalArgumentException("Argument \"payUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payUrl\" is missing and does not have an android:defaultValue")
      }
      val __order : String?
      if (bundle.containsKey("order")) {
        __order = bundle.getString("order")
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      val __processing : String?
      if (bundle.containsKey("processing")) {
        __processing = bundle.getString("processing")
        if (__processing == null) {
          throw IllegalArgumentException("Argument \"processing\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"processing\" is missing and does not have an android:defaultValue")
      }
      // Example: the bundle from toBundle() of ("u", "{}", "{}") returns
      // RcPayWaitFragmentArgs("u", "{}", "{}").
      return RcPayWaitFragmentArgs(__payUrl, __order, __processing)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RcPayWaitFragmentArgs {
      val __payUrl : String?
      if (savedStateHandle.contains("payUrl")) {
        __payUrl = savedStateHandle["payUrl"]
        if (__payUrl == null) {
          throw IllegalArgumentException("Argument \"payUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payUrl\" is missing and does not have an android:defaultValue")
      }
      val __order : String?
      if (savedStateHandle.contains("order")) {
        __order = savedStateHandle["order"]
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      val __processing : String?
      if (savedStateHandle.contains("processing")) {
        __processing = savedStateHandle["processing"]
        if (__processing == null) {
          throw IllegalArgumentException("Argument \"processing\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"processing\" is missing and does not have an android:defaultValue")
      }
      return RcPayWaitFragmentArgs(__payUrl, __order, __processing)
    }
  }
}
