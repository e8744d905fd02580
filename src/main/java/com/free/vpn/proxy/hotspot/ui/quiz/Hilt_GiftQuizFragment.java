/*
 * Attaches GiftQuizFragment to its injection component and sets its controller field. Attach runs
 * super.onAttach, then initializeComponentContext to wrap the base context once, then inject,
 * which gets the component through componentManager, created on first use under
 * componentManagerLock. The controller is the quizController value from the singleton component,
 * cast to QuizViewModel. Wrapper, disableGetContextFix and injected are kept across reattaches;
 * getContext, the layout inflater and the ViewModel factory reuse this component.
 */
package com.free.vpn.proxy.hotspot.ui.quiz;

public abstract class Hilt_GiftQuizFragment extends com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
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
     * Constructs an {@code Hilt_GiftQuizFragment} with the given content layout id.
     *
     * @param contentLayoutId the content layout resource id.
     */
    public Hilt_GiftQuizFragment(int contentLayoutId) {
        // NewToolbarFragment receives the layout id unchanged.
        super(contentLayoutId);
    }

    /**
     * Constructs an {@code Hilt_GiftQuizFragment}.
     */
    public Hilt_GiftQuizFragment() {
    }

    /**
     * Lock used when creating the component manager.
     */
    private final java.lang.Object componentManagerLock = new java.lang.Object();

    @Override
    public final java.lang.Object generatedComponent() {
        // The first call, normally from inject, builds the manager.
        return componentManager().generatedComponent();
    }

    public com.free.vpn.proxy.hotspot.FragmentComponentManager createComponentManager() {
        // Runs only inside the lock in componentManager, at most once per instance.
        return new com.free.vpn.proxy.hotspot.FragmentComponentManager(this);
    }

    public dagger.hilt.internal.GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        // Calling super first matters: initializeComponentContext reads super.getContext(), which
        // is unset before attach, and inject needs the wrapper in place.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(android.app.Activity activity) {
        // If componentContext already wraps another Activity, checkState throws
        // IllegalStateException.
        super.onAttach(activity);
        // Make sure that the injected context is either unset or points to the same Activity.
        dagger.hilt.internal.Preconditions.checkState(((componentContext) == null) || (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! " + ("Hilt Fragments should not be retained."));
        // When both overloads run, the second pass finds everything set and does nothing.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The first call decides the wrapper and flag; later calls, even after reattach, keep
        // them.
        if ((componentContext) == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = com.free.vpn.proxy.hotspot.ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final com.free.vpn.proxy.hotspot.FragmentComponentManager componentManager() {
        // Fast path without locking once the manager exists; volatile publishes the finished
        // object to other threads.
        if ((componentManager) == null) {
            synchronized(componentManagerLock) {
                // Rechecked under the lock so two racing threads cannot each create a manager.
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
        // Reached when attached, or detached with disableGetContextFix true, which returns the
        // last wrapper instead of null.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The original inflater stays as it is; the clone's wrapped context makes inflated views
        // resolve through this fragment's component.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory takes the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!(injected)) {
            // Set first, so a failing cast below is not attempted again on reattach.
            injected = true;
            // ClassCastException arises if the component or the quizController value has another
            // type; controller comes from quizController.get() on the singletonComponent.
            com.free.vpn.proxy.hotspot.GiftQuizFragmentComponent fragmentComponent = ((com.free.vpn.proxy.hotspot.GiftQuizFragmentComponent)(generatedComponent()));
            ((com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFragment)(this)).controller = ((com.free.vpn.proxy.hotspot.QuizViewModel)(((com.free.vpn.proxy.hotspot.FragmentComponentImpl)(fragmentComponent)).singletonComponent.quizController.get()));
        }
    }
}
