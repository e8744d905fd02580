package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and keeps the binding until the fragment's view is
 * destroyed; the next view gets a fresh binding. Reading it while the fragment has no view throws.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val factory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        check(viewLifecycle.currentState != Lifecycle.State.DESTROYED) {
            "Binding read after the view of ${fragment.javaClass.simpleName} was destroyed"
        }
        val newBinding = factory(fragment.requireView())
        viewLifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        binding = newBinding
        return newBinding
    }
}

fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this, factory)

fun <T : ViewBinding> Fragment.viewBinding2(factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this, factory)

fun <T : ViewBinding> Fragment.viewBinder(factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this, factory)
