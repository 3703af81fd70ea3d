/*
 * Pairs each feature with a fixed array of the access levels it grants, readable through the enum
 * by any code holding an entry. The entries fall into three tiers: showing the option only, the
 * option plus the section, or the option, section and content. No entry lists ACCESS_FULL or
 * ACCESS_NOTHING, so content viewing is the widest level found here.
 */
package com.welmevik.core.utils.manager.feature.demouser

import com.welmevik.core.utils.manager.feature.IFeatureAccess

enum class DemoUserFeatureAccess(val accessType: Array<FeatureAccessType>) :
    IFeatureAccess {
    /**
     * Messages can be shown and its section opened, but content viewing is not among its levels.
     */
    MESSAGES(
        arrayOf(
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY
        )
    ),
    /**
     * Security appears only as an option; neither its section nor its content is listed.
     */
    SECURITY(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION)),
    /**
     * Tiles grant all three listed levels, and the entries below repeat this set unless a note
     * says otherwise.
     */
    TILES(
        arrayOf(
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,
            FeatureAccessType.ACCESS_VIEW_CONTENT
        )
    ),
    SMART_GUIDE(
        arrayOf(
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,
            FeatureAccessType.ACCESS_VIEW_CONTENT
        )
    ),
    SYSTEM_PROFILE(
        arrayOf(
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,
            FeatureAccessType.ACCESS_VIEW_CONTENT
        )
    ),
    APP_SETTINGS(
        arrayOf(
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,
            FeatureAccessType.ACCESS_VIEW_CONTENT
        )
    ),
    DEVICE_SETTINGS(
        arrayOf(
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,
            FeatureAccessType.ACCESS_VIEW_CONTENT
        )
    ),
    REQUEST_ACCESS(
        arrayOf(
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,
            FeatureAccessType.ACCESS_VIEW_CONTENT
        )
    ),
    /**
     * Product registration matches Messages: option and section, without content.
     */
    PRODUCT_REGISTRATION(
        arrayOf(
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY
        )
    ),
    SERVICE_PARTNER_INFO(
        arrayOf(
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,
            FeatureAccessType.ACCESS_VIEW_CONTENT
        )
    ),
    SCHEDULING(
        arrayOf(
            FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,
            FeatureAccessType.ACCESS_VIEW_CONTENT
        )
    ),
    /**
     * Grouping, like Security, is limited to showing the option.
     */
    GROUPING(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION))
}
