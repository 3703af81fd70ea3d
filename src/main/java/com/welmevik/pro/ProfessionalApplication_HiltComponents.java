/*
 * Declares the nested Hilt components and the order in which they are built. SingletonC hands out
 * the builder for ActivityRetainedC, which builds an ActivityC for each activity, which in turn
 * builds a ViewModelC for each Hilt view model. Each class only gathers the injector and
 * entry-point interfaces its component must satisfy, and no method has a body here. An activity's
 * component is reached through the retained one, so bindings scoped to ActivityRetainedC survive
 * configuration changes, while those of ActivityC are rebuilt with each activity.
 * HiltViewModelFactory uses the view model keys of ActivityC to decide which classes it creates
 * through a ViewModelC and which go to the default factory.
 */
package com.welmevik.pro;

import com.welmevik.pro.representation.RedesignMainActivity_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

/**
 * The component hierarchy of the application: singleton, activity-retained, activity and view
 * model components. DaggerProfessionalApplication_HiltComponents_SingletonC implements them.
 */
public final class ProfessionalApplication_HiltComponents {
  /**
   * Never instantiated; the class only groups the component types.
   */
  private ProfessionalApplication_HiltComponents() {
  }

  /**
   * Application-wide component; injects the application and builds activity-retained components.
   */
  public abstract static class SingletonC implements
        ProfessionalApplication_GeneratedInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {
    // Restated here so the implementation can override it (its interface sits in a package-private class).
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
  }

  /**
   * Component kept across configuration changes; builds activity components and exposes the
   * retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
    // Restated here so the implementation can override it (its interface sits in a package-private class).
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Activity-level component: injects RedesignMainActivity and supplies the view model factory
   * entry points for activities.
   */
  public abstract static class ActivityC implements
        ActivityComponent,
        RedesignMainActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent {
    // Restated here so the implementation can override them (their interface is package-private).
    @Override
    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    /**
     * Each call yields a builder for a new ViewModelC; HiltViewModelFactory gives it the view
     * model's SavedStateHandle and lifecycle before building.
     */
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();
  }

  /**
   * View-model-level component supplying view model factories to HiltViewModelFactory.
   */
  public abstract static class ViewModelC implements
        ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
  }
}
