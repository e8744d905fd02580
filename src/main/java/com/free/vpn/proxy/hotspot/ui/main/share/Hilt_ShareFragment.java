/*
 * Attaches ShareFragment to its injection component and sets its clipboardManager field. On
 * attach, super runs first so the base context exists, then initializeComponentContext wraps that
 * context a single time, then inject takes the component from componentManager, which is created
 * on first use under componentManagerLock. After the first attach the wrapper, the
 * disableGetContextFix flag and the injected flag stay fixed. Later context, inflater and
 * ViewModel lookups reuse the same component.
 */
package com.free.vpn.proxy.hotspot.ui.main.share;

public abstract class Hilt_ShareFragment extends com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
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
     * Constructs an {@code Hilt_ShareFragment} with the given content layout id.
     *
     * @param contentLayoutId the content layout resource id.
     */
    public Hilt_ShareFragment(int contentLayoutId) {
        // The layout id passes straight to NewToolbarFragment; nothing else is set here.
        super(contentLayoutId);
    }

    /**
     * Constructs an {@code Hilt_ShareFragment}.
     */
    public Hilt_ShareFragment() {
    }

    /**
     * Lock used when creating the component manager.
     */
    private final java.lang.Object componentManagerLock = new java.lang.Object();

    @Override
    public final java.lang.Object generatedComponent() {
        // generatedComponent triggers creation of the manager when inject first asks for it.
        return componentManager().generatedComponent();
    }

    public com.free.vpn.proxy.hotspot.FragmentComponentManager createComponentManager() {
        // Called only from componentManager under the lock, at most once per instance.
        return new com.free.vpn.proxy.hotspot.FragmentComponentManager(this);
    }

    public dagger.hilt.internal.GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        // Order matters: super.onAttach gives super.getContext() a value before
        // initializeComponentContext reads it, and inject runs after the wrapper exists.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(android.app.Activity activity) {
        // The state check fails with IllegalStateException when an existing wrapper belongs to
        // another Activity than the one now attaching.
        super.onAttach(activity);
        // Make sure that the injected context is either unset or points to the same Activity.
        dagger.hilt.internal.Preconditions.checkState(((componentContext) == null) || (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! " + ("Hilt Fragments should not be retained."));
        // If both onAttach overloads fire, the repeat finds componentContext and injected already
        // set and changes nothing.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The first successful call fixes the wrapper and the flag for the fragment's lifetime.
        if ((componentContext) == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = com.free.vpn.proxy.hotspot.ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final com.free.vpn.proxy.hotspot.FragmentComponentManager componentManager() {
        // First check skips the lock once the manager exists; volatile lets other threads see the
        // finished object.
        if ((componentManager) == null) {
            synchronized(componentManagerLock) {
                // Second check inside the lock, so a thread that waited does not build a second
                // manager.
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
        // With disableGetContextFix true, a detached fragment gets the wrapper from its last
        // attach rather than null.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The copied inflater carries a wrapper around the original one, so views inflated here
        // resolve through the fragment component.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, which serves as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!(injected)) {
            // Set before the cast so a throw is not retried on reattach.
            injected = true;
            // A wrong component type gives ClassCastException; clipboardManager then comes from
            // AppComponent.clipboardManager on the singletonComponent.
            com.free.vpn.proxy.hotspot.ShareFragmentComponent fragmentComponent = ((com.free.vpn.proxy.hotspot.ShareFragmentComponent)(generatedComponent()));
            ((com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment)(this)).clipboardManager = com.free.vpn.proxy.hotspot.AppComponent.clipboardManager(((com.free.vpn.proxy.hotspot.FragmentComponentImpl)(fragmentComponent)).singletonComponent);
        }
    }
}
