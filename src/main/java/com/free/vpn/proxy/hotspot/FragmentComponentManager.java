/*
 * Lazily creates and caches the Hilt component for one Fragment. generatedComponent uses
 * double-checked locking on a volatile field and a private lock, so createComponent runs at most
 * once even with concurrent callers. createComponent requires the fragment to be attached to a
 * host that is itself a GeneratedComponentManager. It takes a component builder entry point from
 * that host and builds the component from its parent components and the fragment.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.fragment.app.Fragment;

public final class FragmentComponentManager implements GeneratedComponentManager {
    public volatile FragmentComponentImpl component;
    public final Object lock = new Object();
    public final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Strips ContextWrapper layers until it reaches an Activity or a context that is not a
     * wrapper. The Activity check is needed because Activity is itself a ContextWrapper, and
     * unwrapping it would skip past it.
     */
    public static final Context unwrapContext(ContextWrapper contextWrapper) {
        Context baseContext = contextWrapper;
        while ((baseContext instanceof ContextWrapper) && !(baseContext instanceof Activity)) {
            baseContext = ((ContextWrapper) baseContext).getBaseContext();
        }
        return baseContext;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = (FragmentComponentImpl) createComponent();
                }
            }
        }
        return this.component;
    }

    public final Object createComponent() {
        Fragment fragment = this.fragment;
        // Calling this before the fragment is attached fails, because the host supplies the parent
        // components.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        DimensionUtils.checkArgument(fragment.getHost() instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        ViewModelFactory3 viewModelFactory3 = (ViewModelFactory3) (ComponentBuilderEntryPoint) DimensionUtils.getEntryPoint(ComponentBuilderEntryPoint.class, fragment.getHost());
        ViewModelFactory3 self = viewModelFactory3.self;
        return new FragmentComponentImpl(viewModelFactory3.appComponent, viewModelFactory3.parentComponent, self, fragment);
    }
}
