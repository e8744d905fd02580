/*
 * Injects app settings and a trial state manager into CustomBrandView as soon as the view is
 * constructed. Each constructor calls the matching ConstraintLayout constructor and then inject.
 * inject gets this view's component through a lazily created ViewComponentManager and copies two
 * app component providers' values into the subclass's fields.
 */
package com.free.vpn.proxy.hotspot.ui.components.stateview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.vpn.proxy.hotspot.TrialStateManager;
import com.free.vpn.proxy.hotspot.ConfigMarker3;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.ViewComponentImpl;
import com.free.vpn.proxy.hotspot.AppSettings;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CustomBrandView extends ConstraintLayout implements GeneratedComponentManager {
  private ViewComponentManager componentManager;
  private boolean injected;

  public GeneratedComponentManager componentManager() {
    // componentManager() and generatedComponentManager() fill the same field, so whichever runs
    // first decides the instance both return.
    return componentManager == null ? componentManager = createComponentManager() : componentManager;
  }

  public ViewComponentManager createComponentManager() {
     // The false argument tells Hilt's ViewComponentManager that the view has no fragment
     // bindings, so its component hangs off the hosting activity's.
     return new ViewComponentManager(this, false);
  }

  public void inject() {
  	if ( !this.injected )
  	{
  		this.injected = true;
  		// The flag is set before this lookup, so a second inject call returns at once and both
  		// fields keep their first values.
  		ConfigMarker3 configMarker3 = (ConfigMarker3) generatedComponent();
  		CustomBrandView customBrandView = (CustomBrandView) this;
  		AppComponent appComponent = ((ViewComponentImpl) configMarker3).appComponent;
  		customBrandView.settings = (AppSettings) appComponent.appSettings.get();
  		customBrandView.trialController = (TrialStateManager) appComponent.trialController.get();
  	}
  }

  public final ViewComponentManager generatedComponentManager() {
    return componentManager == null ? componentManager = createComponentManager() : componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return generatedComponentManager().generatedComponent();
  }

  public Hilt_CustomBrandView( Context context ) {
    super(context);
    // Runs right after super, so settings and trialController are already set when
    // CustomBrandView's own constructor body starts.
    this.inject();
  }

  public Hilt_CustomBrandView(Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
    this.inject();
  }

  public Hilt_CustomBrandView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    this.inject();
  }

  /**
   * ViewGroup's four-argument constructor exists only from API 21, hence the target-API mark.
   */
  @TargetApi(21)
  public Hilt_CustomBrandView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    super(context, attributeSet, defStyleAttr, defStyleRes);
    this.inject();
  }
}
