package com.free.vpn.proxy.hotspot.ui.quiz;

/**
 * Base for GiftQuizFinishedFragment that injects supportProvider and controller at attach.
 * inject() casts this to GiftQuizFinishedFragment, so any other subclass fails there.
 */
public abstract class Hilt_GiftQuizFinishedFragment extends com.free.vpn.proxy.hotspot.ui.main.toolbar.NewToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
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
     * Constructs an {@code Hilt_GiftQuizFinishedFragment} with the given content layout id.
     *
     * @param contentLayoutId the content layout resource id.
     */
    public Hilt_GiftQuizFinishedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Constructs an {@code Hilt_GiftQuizFinishedFragment}.
     */
    public Hilt_GiftQuizFinishedFragment() {
    }

    /**
     * Lock used when creating the component manager.
     */
    private final java.lang.Object componentManagerLock = new java.lang.Object();

    /**
     * The component is not built until this or inject() first runs.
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
        // Runs after super.onAttach because the wrapper is built from super.getContext(), which is
        // null before attach.
        initializeComponentContext();
        inject();
    }

    /**
     * May run in the same attach as onAttach(Context). The wrapper and the injection are each done
     * only once, so the repeat changes nothing.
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
            // The flag is captured once, at wrapper creation, and kept for the fragment's
            // lifetime.
            disableGetContextFix = com.free.vpn.proxy.hotspot.ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final com.free.vpn.proxy.hotspot.FragmentComponentManager componentManager() {
        // Double-checked locking. Readers skip the lock once the volatile field is set, and the
        // inner check prevents a second manager.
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
        // The new context is attached only to the clone, so super's inflater is unaffected.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!(injected)) {
            // Set before assigning, so a throw leaves supportProvider and controller unset with no
            // retry.
            injected = true;
            com.free.vpn.proxy.hotspot.GiftQuizFinishedFragmentComponent fragmentComponent = ((com.free.vpn.proxy.hotspot.GiftQuizFinishedFragmentComponent)(generatedComponent()));
            com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFinishedFragment fragment = ((com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizFinishedFragment)(this));
            com.free.vpn.proxy.hotspot.FragmentComponentImpl componentImpl = ((com.free.vpn.proxy.hotspot.FragmentComponentImpl)(fragmentComponent));
            // supportProvider is read once per fragment instance, because the injected
            // flag stops repeats.
            fragment.supportProvider = (com.free.vpn.proxy.hotspot.ZendeskSupportManager) componentImpl.supportProvider();
            // Taken from the singleton component's provider and cast to QuizViewModel. A different
            // type throws ClassCastException.
            fragment.controller = ((com.free.vpn.proxy.hotspot.QuizViewModel)(componentImpl.singletonComponent.quizController.get()));
        }
    }
}
