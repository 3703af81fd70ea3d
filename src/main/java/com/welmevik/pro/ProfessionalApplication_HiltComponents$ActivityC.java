package com.welmevik.pro;

import com.welmevik.pro.representation.RedesignMainActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level component: injects RedesignMainActivity and supplies the view model factory entry
 * points for activities.
 */
public abstract class ProfessionalApplication_HiltComponents$ActivityC implements
      RedesignMainActivity_GeneratedInjector,
      DefaultViewModelFactories$ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {
}
