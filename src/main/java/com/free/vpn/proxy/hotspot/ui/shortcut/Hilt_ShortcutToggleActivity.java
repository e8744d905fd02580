package com.free.vpn.proxy.hotspot.ui.shortcut;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.ActivityComponentImpl;
import com.free.vpn.proxy.hotspot.ActivityComponentManager;
import com.free.vpn.proxy.hotspot.ActivityRetainedComponent;
import com.free.vpn.proxy.hotspot.AppComponent;
import com.free.vpn.proxy.hotspot.ConnectionProvider;
import com.free.vpn.proxy.hotspot.DimensionUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.MultiRoleHolder;
import com.free.vpn.proxy.hotspot.ShortcutToggleComponent;
import com.free.vpn.proxy.hotspot.ViewModelComponentBuilder;
import com.free.vpn.proxy.hotspot.ViewModelComponentBuilderImpl;
import com.free.vpn.proxy.hotspot.ViewModelFactoryEntryPoint;
import com.free.vpn.proxy.hotspot.ViewModelKeySet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Set;

/**
 * Base for ShortcutToggleActivity. Injection is tied to the first context-available callback, so
 * connectionProvider is set once super.onCreate has run in the subclass.
 */
public abstract class Hilt_ShortcutToggleActivity extends ComponentActivity implements
    GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ShortcutToggleActivity() {
    _initHiltInternal();
  }

  public Hilt_ShortcutToggleActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked read see a fully built manager.
   * The lock makes concurrent first calls create only one manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Both constructors call this, so the listener is registered before any context exists.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
    // The entry point is cast directly to ActivityComponentImpl; any other component type fails
    // here with ClassCastException.
    ActivityComponentImpl component = (ActivityComponentImpl) (ViewModelFactoryEntryPoint) DimensionUtils.getEntryPoint(ViewModelFactoryEntryPoint.class, this);
    ViewModelKeySet viewModelKeys = component.getViewModelKeys();
    ActivityRetainedComponent activityRetainedComponent = component.activityRetainedComponent;
    AppComponent appComponent = component.appComponent;
    ViewModelComponentBuilderImpl builder = new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent, 0);
    // The casts below assume the holder keeps the key set in first and the component builder in
    // second.
    MultiRoleHolder holder = new MultiRoleHolder(17, viewModelKeys, builder);
    Set<String> keys = (Set<String>) holder.first;
    // null check on the delegate factory
    delegateFactory.getClass();
    ViewModelComponentBuilder componentBuilder = (ViewModelComponentBuilder) holder.second;
    // View models whose keys are in the set come from the component builder; all others go to the
    // delegate factory.
    return new HiltViewModelFactory(keys, delegateFactory, componentBuilder);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Context-available callbacks can repeat, and the injected flag keeps the field from being
   * reassigned. The cast throws unless this instance is a ShortcutToggleActivity.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ShortcutToggleComponent component = (ShortcutToggleComponent) generatedComponent();
      ((ShortcutToggleActivity) this).connectionProvider = (ConnectionProvider) ((ActivityComponentImpl) component).appComponent.vpnConnectionProvider.get();
    }
  }
}
