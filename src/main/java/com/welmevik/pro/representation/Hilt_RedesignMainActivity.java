/*
 * Base activity that wires Hilt into RedesignMainActivity. It creates the activity component on
 * first request, runs a one-time injection step once a context is available, and routes default
 * ViewModel creation through Hilt's factory. The component manager is built lazily under a lock
 * and is shared by the injection step and generatedComponent.
 */
package com.welmevik.pro.representation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

public abstract class Hilt_RedesignMainActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * volatile lets the unlocked null check in generatedComponent see a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting so the listener body runs at most once per instance.
   */
  public boolean injected = false;

  public Hilt_RedesignMainActivity() {
      addOnContextAvailableListener(
              new OnContextAvailableListener() {
                  @Override
                  public void onContextAvailable(Context context) {
                      if (!injected) {
                          injected = true;
                          // The cast checks that the component implements the injector interface;
                          // a mismatch throws ClassCastException here.
                          RedesignMainActivity_GeneratedInjector injector = (RedesignMainActivity_GeneratedInjector) generatedComponent();
                          // the injector has no members to inject; only the types are checked
                          RedesignMainActivity activity = (RedesignMainActivity) Hilt_RedesignMainActivity.this;
                          Objects.requireNonNull(injector);
                      }
                  }
              });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory. ViewModels whose keys the activity component lists are built
    // through the ViewModel component, and any others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
