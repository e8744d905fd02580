/*
 * Base fragment that fixes the order of view setup and offers observation helpers tied to the view
 * lifecycle. onViewCreated runs setUpViews, then optional inset handling, then observeEvents and
 * observeState, so subclasses override those hooks instead of onViewCreated. The observe helpers
 * stop and restart collection with the view. A drawer callback is stored through the DrawerHost
 * extension and fired by setDrawerRightFocusId.
 */
package com.free.vpn.proxy.hotspot.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.free.vpn.proxy.hotspot.DrawerHost
import com.free.vpn.proxy.hotspot.LoadingHost
import com.free.vpn.proxy.hotspot.applyInsets
import com.free.vpn.proxy.hotspot.launchWithFocus
import com.free.vpn.proxy.hotspot.shouldApplyInsets
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class NewBaseFragment : Fragment {
	constructor(@LayoutRes res: Int) : super(res)
	constructor() : super()

	open fun setUpViews() {}

	open fun observeState() {}

	open fun observeEvents() {}

	/**
	 * requireActivity throws when the fragment is detached, and an attached activity of another
	 * type gives null.
	 */
	val mainActivity: MainActivity?
		get() = requireActivity() as? MainActivity

	private var drawerRightFocusId: ((Int) -> Unit)? = null

	override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setUpViews()
		if (shouldApplyInsets()) {
			(view as? ViewGroup)?.applyInsets()
		}
		observeEvents()
		observeState()
	}

	/**
	 * The DrawerHost receiver only scopes the call, and each new action replaces the one stored
	 * before.
	 */
	infix fun DrawerHost.setDrawerRightFocusAction(action: (Int) -> Unit) {
		drawerRightFocusId = action
	}

	/**
	 * Does nothing until an action has been set.
	 */
	fun setDrawerRightFocusId(id: Int) {
		drawerRightFocusId?.invoke(id)
	}

	val viewLifecycleScope: LifecycleCoroutineScope
		get() = viewLifecycleOwner.lifecycleScope

	/**
	 * Reads false and ignores writes when the host activity is not a LoadingHost. The setter's JVM
	 * name leaves setLoading(Boolean) to the screens that declare their own.
	 */
	@set:JvmName("setIsLoading")
	var isLoading: Boolean
		get() = (requireActivity() as? LoadingHost)?.loading ?: false
		set(value) {
			(requireActivity() as? LoadingHost)?.loading = value
		}

	/**
	 * Collects only while the view is at least STARTED. Collection is cancelled on stop and begins
	 * again on the next start, and the job ends when the view is destroyed.
	 */
	fun <T> observe(flow: Flow<T>, block: suspend (value: T) -> Unit): Job {
		return viewLifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				flow.collect { value -> block(value) }
			}
		}
	}

	/**
	 * Consecutive equal values are dropped, so block sees only changes.
	 */
	fun <T> observe(liveData: LiveData<T>, block: (value: T) -> Unit) {
		liveData
			.distinctUntilChanged()
			.observe(viewLifecycleOwner) { value: T -> block(value) }
	}

	/**
	 * Works like the Flow observe but takes a non-suspending block, and it shares its name with
	 * the no-argument hook.
	 */
	fun <T> observeEvents(flow: Flow<T>, block: (value: T) -> Unit): Job {
		return viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				flow.collect { value -> block(value) }
			}
		}
	}

	fun <T, R> observeWithFocus(
		flow: Flow<T>,
		focus: (T) -> R,
		block: (R) -> Unit,
	): Job {
		return flow.launchWithFocus(viewLifecycleOwner, focus, block)
	}
}
