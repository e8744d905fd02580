/*
 * Wires dependency injection into the update dialog fragment. When the fragment attaches, it wraps
 * the host context in a Hilt context wrapper, builds its component through a lazily created
 * FragmentComponentManager, and copies the singleton component's update manager into
 * UpdateDialog.updateManager. getContext and onGetLayoutInflater hand out the wrapper instead of
 * the raw host context, so the fragment and the views it inflates see it. Both onAttach overloads
 * run the same wrap-then-inject steps, and the componentContext and injected fields keep those
 * steps from repeating.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.update;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.FragmentComponentManager;
import com.free.vpn.proxy.hotspot.EventMarker2;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.UpdateDialogComponent;
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment;
import com.free.vpn.proxy.hotspot.ContextUtils;
import com.free.vpn.proxy.hotspot.FragmentComponentImpl;
import com.free.vpn.proxy.hotspot.CoroutineUtils;


public abstract class Hilt_UpdateDialog extends BaseDialogFragment implements GeneratedComponentManager {
	/**
	 * Created once on first need and then kept, so a later attach can be compared against the
	 * activity it wraps.
	 */
	private ContextWrapper componentContext;
	/**
	 * Read from the host context when the wrapper is made; when true, getContext keeps returning
	 * the wrapper after the parent's context has gone null.
	 */
	private boolean disableGetContextFix;
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * Set before the component is read, so only the first inject call copies the field and later
	 * calls do nothing.
	 */
	private boolean injected = false;

	/**
	 * Default constructor for Hilt_UpdateDialog.
	 */
	public Hilt_UpdateDialog() {
		super();
	}

	/**
	 * Layout constructor for Hilt_UpdateDialog.
	 */
	public Hilt_UpdateDialog(int contentLayoutId) {
		super(contentLayoutId);
	}

	/**
	 * Called lazily in {@code getContext}, or eagerly in {@code onAttach}.
	 */
	private void initializeComponentContext() {
		if (componentContext == null) {
			componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
	  }
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/**
	 * Gets the component manager to be used by this fragment.
	 *
	 * <p>By default calling this gets the manager via {@link #createComponentManager()}.
	 */
	public final FragmentComponentManager componentManager() {
		// Double-checked locking on the volatile field: the unlocked read skips the lock once a
		// manager exists, and the second check stops two threads that both saw null from each
		// building one.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates a new component manager every time this is invoked.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public GeneratedComponentManager generatedComponentManager() {
		return componentManager();
	}

	// Returns null while detached unless the get-context fix is disabled.
	@Override
	public Context getContext() {
		// Before attach or after detach the parent returns null, and so does this method;
		// otherwise the wrapper is returned in place of the host context.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	@CallSuper
	public void onAttach(Context context) {
		// The parent's onAttach(Context) also calls onAttach(Activity) when the host has an
		// activity, so the two steps below usually run twice and must stay repeatable.
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	@Override
	@CallSuper
	@MainThread
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrappedContext = componentContext;
		// On a first attach componentContext is null and the check passes; on a re-attach the
		// existing wrapper must unwrap to this same activity, because the wrapper is never
		// rebuilt.
		CoroutineUtils.checkState(
				wrappedContext == null || FragmentComponentManager.unwrapContext(wrappedContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		initializeComponentContext();
		inject();
	}

	public void inject() {
		if (!injected) {
			injected = true;
			// The component is cast first to UpdateDialogComponent and then to
			// FragmentComponentImpl to reach the singleton component's updateManager provider.
			UpdateDialogComponent updateDialogComponent = (UpdateDialogComponent) generatedComponent();
			com.free.vpn.proxy.hotspot.ui.components.dialog.update.UpdateDialog updateDialog = (com.free.vpn.proxy.hotspot.ui.components.dialog.update.UpdateDialog) this;
			FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl) updateDialogComponent;
			updateDialog.updateManager = (EventMarker2) fragmentComponentImpl.singletonComponent.updateManager.get();
		}
	}

	// Creates a LayoutInflater from a Hilt-aware base Context (instead of the original base Context).
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// A fresh wrapper is built around the parent's inflater on each call, so views inflated by
		// this fragment get a context tied to this fragment.
		return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The parent's default factory and this fragment go to
		// CoroutineUtils.getFragmentViewModelFactory, whose result becomes the default.
		return CoroutineUtils.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
