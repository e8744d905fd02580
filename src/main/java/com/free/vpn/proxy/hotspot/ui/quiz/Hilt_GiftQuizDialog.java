/*
 * Attaches GiftQuizDialog, a BaseDialogFragment, to its injection component and sets its
 * controller field. Each onAttach overload calls super, then builds a wrapped context once in
 * initializeComponentContext, then calls inject, which takes the component from a componentManager
 * made lazily under componentManagerLock. inject reads quizController from the singleton component
 * and casts the result to QuizViewModel. The injected flag and the wrapper persist across
 * reattaches, so injection happens once per instance.
 */
package com.free.vpn.proxy.hotspot.ui.quiz;

public abstract class Hilt_GiftQuizDialog extends com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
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
     * Constructs an {@code Hilt_GiftQuizDialog} with the given content layout id.
     *
     * @param contentLayoutId the content layout resource id.
     */
    public Hilt_GiftQuizDialog(int contentLayoutId) {
        // The layout id is handed unchanged to BaseDialogFragment.
        super(contentLayoutId);
    }

    /**
     * Constructs an {@code Hilt_GiftQuizDialog}.
     */
    public Hilt_GiftQuizDialog() {
    }

    /**
     * Lock used when creating the component manager.
     */
    private final java.lang.Object componentManagerLock = new java.lang.Object();

    @Override
    public final java.lang.Object generatedComponent() {
        // The manager is built on the first call here, normally from inject.
        return componentManager().generatedComponent();
    }

    public com.free.vpn.proxy.hotspot.FragmentComponentManager createComponentManager() {
        // Only componentManager calls this, under the lock, so one manager exists per instance.
        return new com.free.vpn.proxy.hotspot.FragmentComponentManager(this);
    }

    public dagger.hilt.internal.GeneratedComponentManager generatedComponentManager() {
        return componentManager();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(android.content.Context context) {
        // super.onAttach comes first because initializeComponentContext needs super.getContext()
        // to be set.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(android.app.Activity activity) {
        // checkState throws IllegalStateException if the wrapper already points to a different
        // Activity than the one attaching.
        super.onAttach(activity);
        // Make sure that the injected context is either unset or points to the same Activity.
        dagger.hilt.internal.Preconditions.checkState(((componentContext) == null) || (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! " + ("Hilt Fragments should not be retained."));
        // A second onAttach for the same attach finds componentContext and injected set and does
        // nothing new.
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Only the first call fills componentContext and disableGetContextFix; they stay for the
        // dialog's lifetime.
        if ((componentContext) == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = com.free.vpn.proxy.hotspot.ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final com.free.vpn.proxy.hotspot.FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // check inside it stops duplicate creation.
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
        // A detached dialog reaches this line only when disableGetContextFix is true, and then
        // gets its last wrapper.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a separate inflater whose context wraps the original, so views
        // inflated for this dialog resolve through its component.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of the Hilt fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!(injected)) {
            // Marked done before the work, so a throwing cast is not retried later.
            injected = true;
            // ClassCastException follows if the component or the quizController value has another
            // type; controller is read through quizController.get() on the singletonComponent.
            com.free.vpn.proxy.hotspot.GiftQuizDialogComponent fragmentComponent = ((com.free.vpn.proxy.hotspot.GiftQuizDialogComponent)(generatedComponent()));
            ((com.free.vpn.proxy.hotspot.ui.quiz.GiftQuizDialog)(this)).controller = ((com.free.vpn.proxy.hotspot.QuizViewModel)(((com.free.vpn.proxy.hotspot.FragmentComponentImpl)(fragmentComponent)).singletonComponent.quizController.get()));
        }
    }
}
