/*
 * Gives OrangeStateView its app settings and trial state manager during construction. Each of the
 * four constructors hands its arguments to ConstraintLayout and then calls inject. inject resolves
 * the view's component, casts it to ViewComponentImpl to reach the app component, and copies two
 * provider values into the subclass. The component manager behind that lookup is created lazily on
 * first use and cached in one field.
 */
package com.free.vpn.proxy.hotspot.ui.components.stateview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.vpn.proxy.hotspot.TrialStateManager;
import com.free.vpn.proxy.hotspot.OrangeStateViewComponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.ViewComponentImpl;
import com.free.vpn.proxy.hotspot.AppSettings;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OrangeStateView extends ConstraintLayout implements GeneratedComponentManager {
   /**
    * Shared by componentManager() and generatedComponentManager(); null until either is first
    * called.
    */
   private ViewComponentManager componentManager;
   private boolean injected;

   public GeneratedComponentManager componentManager() {
      return this.componentManager == null?this.componentManager = this.createComponentManager():this.componentManager;
   }

   public ViewComponentManager createComponentManager() {
      // Passing false makes Hilt build this view's component from the activity component, with no
      // fragment bindings.
      return new ViewComponentManager(this, false);
   }

   public void inject() {
      if(!this.injected) {
         this.injected = true;
         // The injected flag is flipped first, so repeated inject calls copy nothing more.
         OrangeStateViewComponent orangeStateViewComponent = (OrangeStateViewComponent)this.generatedComponent();
         OrangeStateView orangeStateView = (OrangeStateView)this;
         AppComponent appComponent = ((ViewComponentImpl)orangeStateViewComponent).appComponent;
         orangeStateView.settings = (AppSettings)appComponent.appSettings.get();
         // The values come straight from the app component's providers, so
         // OrangeStateViewComponent is used only as a path to that component.
         orangeStateView.trialController = (TrialStateManager)appComponent.trialController.get();
      }

   }

   public final ViewComponentManager generatedComponentManager() {
      return this.componentManager == null?(this.componentManager = this.createComponentManager()):this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.generatedComponentManager().generatedComponent();
   }

      public Hilt_OrangeStateView( Context context ) {
        super(context);
        // inject follows super immediately, so the two fields are filled before the
        // OrangeStateView constructor body runs.
        this.inject();
    }

      public Hilt_OrangeStateView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.inject();
    }

      public Hilt_OrangeStateView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.inject();
    }

      /**
       * Needed because the four-argument ViewGroup constructor is available only from API 21.
       */
      @TargetApi(21)
      public Hilt_OrangeStateView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.inject();
    }
}
