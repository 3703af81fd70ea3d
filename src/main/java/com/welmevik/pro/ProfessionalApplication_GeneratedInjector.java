/*
 * Declares the single method the application component uses to inject ProfessionalApplication.
 */
package com.welmevik.pro;

public interface ProfessionalApplication_GeneratedInjector {
  void injectProfessionalApplication(ProfessionalApplication professionalApplication);
}
