/*
 * Injects a connection provider into the activity the first time its context becomes available.
 * Both constructors register a listener that calls inject. inject takes the component from a
 * component manager that is built lazily under a lock, and stores the provider on the
 * ShortcutToggleActivity subclass. A flag limits injection to one pass. View-model lookups go
 * through the activity's component, with the superclass factory as the fallback.
 */
package com.free.vpn.proxy.hotspot.ui.shortcut;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.proxy.hotspot.ActivityComponentManager;
import com.free.vpn.proxy.hotspot.ConnectionProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import com.free.vpn.proxy.hotspot.ShortcutToggleComponent;
import com.free.vpn.proxy.hotspot.ViewModelFactory3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ShortcutToggleActivity extends ComponentActivity implements
    GeneratedComponentManager {
  /**
   * Volatile so that the double-checked read in componentManager sees a fully built manager from
   * any thread. It stays null until first use.
   */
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

  public final ActivityComponentManager componentManager() {
    // The second null check under the lock stops two threads that both passed the first check from
    // each creating a manager.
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

  private void _initHiltInternal() {
    // ComponentActivity calls context-available listeners during onCreate, so the field is set by
    // the time the subclass's super.onCreate call returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models in the activity component's key set come from its view-model component builder;
    // all others go to the delegate factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Guards against a second injection if the listener fires again.
    if (!injected) {
      injected = true;
      // The component is cast twice, to its own type and to ViewModelFactory3, to reach the
      // app-level provider. A component of another type fails with ClassCastException.
      ShortcutToggleComponent component = (ShortcutToggleComponent) generatedComponent();
      ((ShortcutToggleActivity) this).connectionProvider = (ConnectionProvider) ((ViewModelFactory3) component).appComponent.vpnConnectionProvider.get();
    }
  }
}
