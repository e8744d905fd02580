/*
 * Base view that supplies an injected AppSettings to ExpressStateView: every constructor calls
 * inject, which lazily builds a ViewComponentManager on first use, asks it for the generated
 * component, and copies appSettings from its appComponent into the subclass's settings field. The
 * cast in inject means any concrete subclass must be an ExpressStateView.
 */
package com.free.vpn.proxy.hotspot.ui.components.stateview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.ViewComponentImpl;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ExpressStateView extends ConstraintLayout implements GeneratedComponentManager {
    private ViewComponentManager componentManager;
    /**
     * Guards inject so the settings field is assigned at most once per instance, even if inject is
     * called again after construction.
     */
    private boolean injected;

    public void inject() {
        if (!injected) {
            injected = true;
            ((ExpressStateView) this).settings = (AppSettings) ((ViewComponentImpl) generatedComponent()).appComponent.appSettings.get();
        }
    }

    public Hilt_ExpressStateView(Context context) {
        super(context);
        inject();
    }

    public Hilt_ExpressStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_ExpressStateView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @TargetApi(21)
    public Hilt_ExpressStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_2().generatedComponent();
    }

    /**
     * Creates the manager on first call and reuses it afterwards; createComponentManager is the
     * hook for that first creation.
     */
    public final ViewComponentManager componentManager_2() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return componentManager_2();
    }
}
