package com.welmevik.pro;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View-model-level component supplying view model factories to HiltViewModelFactory.
 */
public abstract class ProfessionalApplication_HiltComponents$ViewModelC implements
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
}
