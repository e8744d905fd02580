/*
 * Makes VpnFragment's dependencies reachable by wrapping its context and layout inflater around a
 * lazily created FragmentComponentManager, and copies objects from that component into the
 * fragment's fields on attach. Either onAttach overload first lets the superclass attach, then
 * builds the wrapped context once and calls inject. The injected flag limits inject to one pass.
 * getContext hands out the wrapper instead of the raw context, so code that resolves dependencies
 * through the context reaches this fragment's component.
 */
package com.free.vpn.proxy.hotspot.ui.main.vpn

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ConfigListener
import com.free.vpn.proxy.hotspot.ContextUtils
import com.free.vpn.proxy.hotspot.CoroutineUtils
import com.free.vpn.proxy.hotspot.CrossPromoManager
import com.free.vpn.proxy.hotspot.FragmentComponentImpl
import com.free.vpn.proxy.hotspot.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.free.vpn.proxy.hotspot.PermissionRequester
import com.free.vpn.proxy.hotspot.PermissionStatusProvider
import com.free.vpn.proxy.hotspot.Router
import com.free.vpn.proxy.hotspot.SettingsStore
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.VpnConnectionProvider
import com.free.vpn.proxy.hotspot.VpnFragmentInjector
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment

abstract class Hilt_VpnFragment : NewToolbarFragment, GeneratedComponentManager<Any> {
    constructor() : super()
    constructor(layoutId: Int) : super(layoutId)

    /**
     * Volatile so that a thread which sees a non-null value in the unlocked check of
     * componentManager also sees the fully built manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Lock object used only by componentManager, so creation does not synchronize on the fragment
     * itself.
     */
    private val componentManagerLock = Any()
    private var componentContext: ContextWrapper? = null
    /**
     * Set from ContextUtils.isSafeToWrap on the first wrap. When true, getContext keeps returning
     * the wrapper even after the fragment is detached.
     */
    private var disableGetContextFix = false
    /**
     * Guards inject so the fields are filled once, even though both onAttach overloads may run for
     * one attachment.
     */
    private var injected: Boolean = false

    /**
     * The fragment must be attached: super.getContext() has to be non-null or the !! throws. The
     * wrapper is built only once, so later attaches reuse the first context.
     */
    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext()!!, this)
            disableGetContextFix = ContextUtils.isSafeToWrap(super.getContext()!!)
        }
    }

    /**
     * Double-checked locking. The outer check skips the lock once the manager exists. The inner
     * check stops two threads that both saw null from creating two managers.
     */
    fun componentManager(): FragmentComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager as FragmentComponentManager
    }

    open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Clones the superclass inflater into a wrapped context, so views inflated for this fragment
     * see the fragment's component through their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this))
    }

    /**
     * The check fails when an earlier attach wrapped a different activity, that is, the same
     * fragment instance attached to a new activity. It reads componentContext before
     * initializeComponentContext may set it.
     */
    @MainThread
    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val wrappedContext = componentContext
        CoroutineUtils.checkState(
            wrappedContext == null || FragmentComponentManager.unwrapContext(wrappedContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    @CallSuper
    override fun onAttach(context: Context) {
        // super.onAttach must come first, because initializeComponentContext reads
        // super.getContext(), which is null before attachment.
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    /**
     * When detached and the flag is false, this returns null like a plain fragment. Otherwise it
     * makes sure the wrapper exists and returns it, so a detached fragment with the flag set gets
     * its earlier wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = CoroutineUtils.wrapViewModelFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Each provider's get() is called at inject time. permissionManager is the one field built
     * here, from the component's host fragment and the permission status provider. The casts throw
     * ClassCastException if the component is not a FragmentComponentImpl or this is not a
     * VpnFragment.
     */
    open fun inject() {
        if (!injected) {
            // The flag is set before any assignment, so an exception part way through is not
            // retried on the next attach.
            injected = true
            val component = generatedComponent() as VpnFragmentInjector
            val fragment = this as VpnFragment
            val componentImpl = component as FragmentComponentImpl
            val activityComponentImpl = componentImpl.singletonComponent
            fragment.settings = activityComponentImpl.appSettings.get() as AppSettings
            fragment.router = componentImpl.activityComponent.routerProvider.get() as Router
            fragment.settingsStore = activityComponentImpl.settingsStore.get() as SettingsStore
            fragment.vpnConnectionProvider = activityComponentImpl.vpnConnectionProvider.get() as VpnConnectionProvider
            fragment.supportProvider = activityComponentImpl.supportProvider.get() as SupportProvider
            val permissionStatusProvider = componentImpl.singletonComponent.permissionDelegate.get() as PermissionStatusProvider
            val host: Fragment = componentImpl.fragment
            fragment.permissionManager = PermissionRequester(host, permissionStatusProvider)
            fragment.crossPromoProvider = activityComponentImpl.crossPromoManager.get() as CrossPromoManager
            fragment.lifetimePromoController = activityComponentImpl.subscriptionManager.get() as ConfigListener
        }
    }
}
