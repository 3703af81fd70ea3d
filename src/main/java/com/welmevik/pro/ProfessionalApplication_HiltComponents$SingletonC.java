package com.welmevik.pro;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-wide component; injects the application and builds activity-retained components.
 */
public abstract class ProfessionalApplication_HiltComponents$SingletonC implements
      ProfessionalApplication_GeneratedInjector,
      ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
}
