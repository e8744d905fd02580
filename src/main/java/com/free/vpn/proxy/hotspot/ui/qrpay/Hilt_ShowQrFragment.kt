/*
 * Supplies the Hilt injection base for a QR fragment. On attach it wraps the host context once,
 * lazily builds a component manager and injects a permission requester into the ShowQrFragment
 * subclass. Both onAttach overloads call initializeComponentContext before inject, so the wrapper
 * and disableGetContextFix are set before the component is read. The injected flag limits
 * injection to one run per instance. getContext and onGetLayoutInflater hand out the wrapped
 * context, so inflated views and context lookups resolve through this fragment.
 */
package com.free.vpn.proxy.hotspot.ui.qrpay

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManagerHolder
import com.free.vpn.proxy.hotspot.ContextUtils
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.FragmentComponentManager
import com.free.vpn.proxy.hotspot.FragmentComponentImpl
import com.free.vpn.proxy.hotspot.PermissionRequester
import com.free.vpn.proxy.hotspot.PermissionStatusProvider
import com.free.vpn.proxy.hotspot.ShowQrFragmentInjector
import com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper

abstract class Hilt_ShowQrFragment :
  NewToolbarFragment, GeneratedComponentManagerHolder {
  /**
   * Wrapper around the attached context, created on the first attach or getContext call and then
   * kept, so later calls return the same wrapper.
   */
  private var componentContext: ContextWrapper? = null

  /**
   * Read once without the lock, so it is volatile to make the double-checked creation in
   * componentManager() see a fully built manager.
   */
  @Volatile
  private var componentManager: FragmentComponentManager? = null

  /**
   * While false, getContext returns null whenever the superclass has no context instead of
   * returning the stored wrapper.
   */
  private var disableGetContextFix = false

  private val componentManagerLock = Any()

  /**
   * Both onAttach overloads call inject, and a reattach calls it again; this flag stops
   * permissionManager from being assigned a second time.
   */
  private var injected = false

  constructor()

  constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

  /**
   * Runs its body only while componentContext is null, and super.getContext() must then be
   * non-null or the !! throws NullPointerException.
   */
  private fun initializeComponentContext() {
    if (componentContext == null) {
      componentContext = createContextWrapper(super.getContext(), this)
      disableGetContextFix = ContextUtils.needsGetContextFix(super.getContext()!!)
    }
  }

  /**
   * The second null test under componentManagerLock stops two threads that both saw null from each
   * creating a manager.
   */
  final override fun componentManager(): FragmentComponentManager {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager()
        }
      }
    }
    return componentManager!!
  }

  /**
   * Creates the component manager. This method can be overridden to create component managers of
   * other types.
   */
  open fun createComponentManager(): FragmentComponentManager {
    return FragmentComponentManager(this)
  }

  /** Hilt injects the Fragment. */
  open fun inject() {
    if (!injected) {
      injected = true
      // Both casts throw ClassCastException if the component has another type, and the cast to
      // ShowQrFragment throws if the subclass is anything else.
      val shadowCheck = generatedComponent() as ShowQrFragmentInjector
      val fragment = this as ShowQrFragment
      val fragmentComponent = shadowCheck as FragmentComponentImpl
      val permissionStatusProvider =
        fragmentComponent.singletonComponent.permissionDelegate.get() as PermissionStatusProvider
      val hostFragment = fragmentComponent.fragment
      fragment.permissionManager = PermissionRequester(hostFragment, permissionStatusProvider)
    }
  }

  @CallSuper
  @MainThread
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextRef = componentContext
    // On a first attach componentContext is null and the check passes; on a reattach, the context
    // unwrapped from the stored wrapper must be this same activity.
    DimensionUtils.requireCondition(
      contextRef == null ||
          FragmentComponentManager.unwrapContext(contextRef) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    )
    initializeComponentContext()
    inject()
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val baseInflater = super.onGetLayoutInflater(savedInstanceState)
    // Clones the inflater into a wrapper bound to this fragment, so views it inflates get the
    // fragment's component context.
    return baseInflater.cloneInContext(createContextWrapper(baseInflater, this))
  }

  @CallSuper
  override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    inject()
  }

  final override fun generatedComponent(): Any {
    return componentManager().generatedComponent()
  }

  override fun getContext(): Context? {
    if (super.getContext() == null && !disableGetContextFix) {
      return null
    }
    // Reached when the superclass has a context or the flag is set; builds the wrapper here if no
    // attach has built it yet.
    initializeComponentContext()
    return componentContext
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DimensionUtils.wrapViewModelFactory(this, super.defaultViewModelProviderFactory)
}
