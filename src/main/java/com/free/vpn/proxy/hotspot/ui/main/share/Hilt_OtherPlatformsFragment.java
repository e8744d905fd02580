/*
 * Attaches OtherPlatformsFragment to its injection component and fills its clipManager field. Each
 * onAttach overload calls super first, then initializeComponentContext, which builds a wrapped
 * context once, then inject, which reads the component from the lazily created componentManager.
 * The fields componentContext, disableGetContextFix and injected are set once and never reset, so
 * a reattach reuses them. getContext, onGetLayoutInflater and the ViewModel factory all lead back
 * to this same component.
 */
package com.free.vpn.proxy.hotspot.ui.main.share;

public abstract class Hilt_OtherPlatformsFragment extends com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * The component manager for this class.
     */
    private volatile com.free.vpn.proxy.hotspot.FragmentComponentManager componentManager;

    /**
     * The context wrapper for the component manager.
     */
    private android.content.ContextWrapper componentContext;

    /**
     * Whether or not the fix for getContext() has been disabled.
     */
    private boolean disableGetContextFix;

    /**
     * Ensures that injection runs only once.
     */
    private boolean injected = false;

    /**
     * Constructs an {@code Hilt_OtherPlatformsFragment} with the given content layout id.
     *
     * @param contentLayoutId the content layout resource id.
     */
    public Hilt_OtherPlatformsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Constructs an {@code Hilt_OtherPlatformsFragment}.
     */
    public Hilt_OtherPlatformsFragment() {
    }

    /**
     * Lock used when creating the component manager.
     */
    private final java.lang.Object componentManagerLock = new java.lang.Object();

    @Override
    public final java.lang.Object generatedComponent() {
        // The first call here, normally from inject, is what builds the component manager.
        return componentManager().generatedComponent();
    }

    /**
     * Only componentManager calls this, inside the lock, so it runs at most once per instance.
     */
    public com.free.vpn.proxy.hotspot.FragmentComponentManager createComponentManager() {
        return new com.free.vpn.proxy.hotspot.FragmentComponentManager(this);
    }

    public dagger.hilt.internal.GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        // super.onAttach must run first because initializeComponentContext reads
        // super.getContext(), which has no value before attach.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(android.app.Activity activity) {
        // checkState throws IllegalStateException if a wrapper already exists for a different
        // Activity, as with a retained fragment moved to a new Activity.
        super.onAttach(activity);
        // Make sure that the injected context is either unset or points to the same Activity.
        dagger.hilt.internal.Preconditions.checkState(((componentContext) == null) || (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! " + ("Hilt Fragments should not be retained."));
        // Both overloads may run for one attach; the null check and the injected flag make the
        // second pass do nothing.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Later calls keep the first wrapper and flag, even after a detach and reattach.
        if ((componentContext) == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = com.free.vpn.proxy.hotspot.ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final com.free.vpn.proxy.hotspot.FragmentComponentManager componentManager() {
        // Double-checked locking: volatile makes a finished manager visible to other threads, and
        // the second check inside the lock stops two threads from each creating one.
        if ((componentManager) == null) {
            synchronized(componentManagerLock) {
                if ((componentManager) == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public android.content.Context getContext() {
        // While detached, return null unless the getContext() fix is disabled.
        if ((super.getContext()) == null && !disableGetContextFix) {
            return null;
        }
        // Reached while attached, or while detached with disableGetContextFix true; in that
        // detached case the earlier wrapper is returned instead of null.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the original inflater as it is and returns a copy whose context
        // wraps it, so views inflated here resolve through the fragment component.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to the Hilt fragment factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!(injected)) {
            // The flag is set before the work, so if the cast below throws, a later attach does
            // not retry.
            injected = true;
            // The cast throws ClassCastException unless the component is an
            // OtherPlatformsFragmentComponent; clipManager then comes from
            // AppComponent.clipboardManager applied to its singletonComponent.
            com.free.vpn.proxy.hotspot.OtherPlatformsFragmentComponent fragmentComponent = ((com.free.vpn.proxy.hotspot.OtherPlatformsFragmentComponent)(generatedComponent()));
            ((com.free.vpn.proxy.hotspot.ui.main.share.OtherPlatformsFragment)(this)).clipManager = com.free.vpn.proxy.hotspot.AppComponent.clipboardManager(((com.free.vpn.proxy.hotspot.FragmentComponentImpl)(fragmentComponent)).singletonComponent);
        }
    }
}
