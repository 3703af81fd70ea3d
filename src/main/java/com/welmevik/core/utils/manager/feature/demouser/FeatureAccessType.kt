package com.welmevik.core.utils.manager.feature.demouser

// Full access applies to everything that the logged in user has access to for this enhancement.
//User may have more features within the enhancement that this feature access is not applied to.
enum class FeatureAccessType {
    /**
     * Grants access to everything the logged-in user already has for the feature.
     */
    ACCESS_FULL,

    // allow users to view contents of the screen but disable showing more as an option
    ACCESS_VIEW_CONTENT,

    // allow sections defined in this function for the device feature access, actual application of sections is in activities using this enum class
    ACCESS_VIEW_SECTION_ONLY,

    // Deny the ability to access this feature section in general.
    ACCESS_NOTHING,

    // Allow showing certain feature options for demo users to discover the interface but not be able to use them
    ACCESS_SHOW_FEATURE_OPTION,

}
