/*
 * Interface with no members that the activity component must implement; Hilt_RedesignMainActivity
 * casts the component to it.
 */
package com.welmevik.pro.representation;

public interface RedesignMainActivity_GeneratedInjector {
}
