/*
 * Base application that builds the singleton dependency component on demand through
 * ApplicationComponentManager, passing it an ApplicationContextModule that wraps this application.
 * onCreate injects ProfessionalApplication's members before the platform's onCreate runs.
 */
package com.welmevik.pro;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProfessionalApplication extends Application implements GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerProfessionalApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ProfessionalApplication.this))
          .build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The injected flag keeps a repeated onCreate call from injecting twice; the cast assumes this
    // instance is a ProfessionalApplication.
    if (!injected) {
      injected = true;
      ((ProfessionalApplication_GeneratedInjector) componentManager.generatedComponent())
          .injectProfessionalApplication((ProfessionalApplication) this);
    }
    super.onCreate();
  }
}
