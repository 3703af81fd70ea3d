/*
 * Access levels that features list and that access checks request.
 */
package com.welmevik.core.utils.demouser

enum class FeatureAccessType {
    ACCESS_FULL,
    ACCESS_VIEW_CONTENT,
    ACCESS_VIEW_SECTION_ONLY,
    ACCESS_NOTHING,
    ACCESS_SHOW_FEATURE_OPTION,
}
