/*
 * Small stateless helpers for fragments, views and collections, each a static function of one
 * object, so they can be called in any order from Java or Kotlin. The fragment helpers reach the
 * fragment's context or NavController, and they throw when the fragment is detached or outside a
 * navigation host.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** Fragment navigation and binding, keyboard, TV check, animation and small collection helpers. */
object ViewUtils {

    /**
     * Each call makes a new FragmentViewBindingDelegate around this fragment and factory.
     */
    @JvmStatic fun <T : ViewBinding> viewBinding(fragment: Fragment, factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
        FragmentViewBindingDelegate(fragment, factory)

    /**
     * A null navOptions leaves navigation to the options of the action in directions.
     */
    @JvmStatic fun navigate(fragment: Fragment, directions: NavDirections, navOptions: NavOptions?) {
        fragment.findNavController().navigate(directions, navOptions)
    }

    /**
     * The leanback feature is the one Android TV devices declare.
     */
    @JvmStatic fun isTv(fragment: Fragment): Boolean =
        fragment.requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    /** Lays the view out and redraws it after its children changed. */
    @JvmStatic fun refresh(view: View) {
        view.requestLayout()
        view.invalidate()
    }

    @JvmStatic fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Animates from [from] to [to], handing each value to [onValue]; the animator is started. */
    @JvmStatic fun animateValue(from: Float, to: Float, onValue: (Float) -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener { onValue(it.animatedValue as Float) }
            start()
        }

    /** The sum; a null operand counts as nothing added. */
    @JvmStatic fun addNullable(a: Int?, b: Int?): Int? = if (a == null) b else if (b == null) a else a + b

    /**
     * A null element is skipped, so target never gains a null through this call.
     */
    @JvmStatic fun <T> addIfNotNull(element: T?, target: MutableCollection<in T>) {
        if (element != null) target.add(element)
    }

    @JvmStatic fun <T> addAll(elements: Collection<T>, target: MutableCollection<in T>) {
        target.addAll(elements)
    }

    /**
     * Longer lists are copied before wrapping, so later changes to elements don't reach the
     * result.
     */
    @JvmStatic fun <T> toReadOnlyList(elements: List<T>): List<T> = when (elements.size) {
        0 -> emptyList()
        1 -> listOf(elements[0])
        else -> java.util.Collections.unmodifiableList(ArrayList(elements))
    }

    /**
     * Gives the bracketed decimal form rather than decoded text: for example, bytes 1 and -2 give
     * "[1, -2]".
     */
    @JvmStatic fun bytesToString(bytes: ByteArray): String = bytes.contentToString()
}
