package com.free.vpn.proxy.hotspot.ui.main.tutorial;

/**
 * Base for StartTutorialFragment that provides the component and attach handling. It assigns no
 * fields, but inject() still requires the subclass to be StartTutorialFragment.
 */
public abstract class Hilt_StartTutorialFragment extends com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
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
     * Constructs an {@code Hilt_StartTutorialFragment} with the given content layout id.
     *
     * @param contentLayoutId the content layout resource id.
     */
    public Hilt_StartTutorialFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Constructs an {@code Hilt_StartTutorialFragment}.
     */
    public Hilt_StartTutorialFragment() {
    }

    /**
     * Lock used when creating the component manager.
     */
    private final java.lang.Object componentManagerLock = new java.lang.Object();

    /**
     * The component is created lazily on the first call.
     */
    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public com.free.vpn.proxy.hotspot.FragmentComponentManager createComponentManager() {
        return new com.free.vpn.proxy.hotspot.FragmentComponentManager(this);
    }

    public dagger.hilt.internal.GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Needs super.onAttach to have run, because the wrapper is built from super.getContext().
        initializeComponentContext();
        inject();
    }

    /**
     * Can run alongside onAttach(Context) for the same attach. The second run only repeats the
     * check, since the wrapper and the injection already exist.
     */
    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Make sure that the injected context is either unset or points to the same Activity.
        dagger.hilt.internal.Preconditions.checkState(((componentContext) == null) || (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! " + ("Hilt Fragments should not be retained."));
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if ((componentContext) == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Fixed at first initialization and never re-read.
            disableGetContextFix = com.free.vpn.proxy.hotspot.ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final com.free.vpn.proxy.hotspot.FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field, so the manager is created once even under
        // concurrent calls.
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
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the new context, so the inflater from super stays as it was.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!(injected)) {
            // Set even though no fields are assigned, so later attaches skip the casts.
            injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            com.free.vpn.proxy.hotspot.StartTutorialFragmentComponent fragmentComponent = ((com.free.vpn.proxy.hotspot.StartTutorialFragmentComponent)(generatedComponent()));
            com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialFragment fragment = ((com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialFragment)(this));
        }
    }
}
