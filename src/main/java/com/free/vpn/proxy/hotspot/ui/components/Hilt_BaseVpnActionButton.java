/*
 * Fills the settings and trialController fields of BaseVpnActionButton from the Hilt app component
 * while the button is being constructed. Each of the three constructors calls inject() right after
 * the superclass constructor returns. inject() goes through the view component to reach the app
 * component. The view component manager is created on first use and reused for every later lookup.
 */
package com.free.vpn.proxy.hotspot.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.AppSettings;
import com.free.vpn.proxy.hotspot.Marker;
import com.free.vpn.proxy.hotspot.TrialStateManager;
import com.free.vpn.proxy.hotspot.ViewComponentImpl;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_BaseVpnActionButton extends AppCompatButton implements GeneratedComponentManagerHolder {
    /**
     * Set lazily by viewComponentManager without any lock, unlike the fragment classes.
     */
    private ViewComponentManager componentManager;
    private boolean injected;

    public Hilt_BaseVpnActionButton(Context context) {
        super(context);
        injected = false;
        // The fields are therefore already set before any statement in a subclass constructor body
        // runs.
        inject();
    }

    public Hilt_BaseVpnActionButton(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        injected = false;
        inject();
    }

    @Override
    public ViewComponentManager componentManager() {
        return viewComponentManager();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return viewComponentManager().generatedComponent();
    }

    /**
     * The flag makes repeated calls do nothing. The view component is cast to ViewComponentImpl to
     * reach the app-wide appComponent, which provides both fields.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            Marker marker = (Marker) generatedComponent();
            BaseVpnActionButton button = (BaseVpnActionButton) this;
            AppComponent appComponent = ((ViewComponentImpl) marker).appComponent;
            button.settings = (AppSettings) appComponent.appSettings.get();
            button.trialController = (TrialStateManager) appComponent.trialController.get();
        }
    }

    public Hilt_BaseVpnActionButton(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        injected = false;
        inject();
    }

    public final ViewComponentManager viewComponentManager() {
        // The first caller creates the manager through the overridable createComponentManager;
        // later calls return the same one.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }
}
