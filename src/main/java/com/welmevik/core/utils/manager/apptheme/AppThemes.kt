/*
 * Enumerates the app themes, each pairing a numeric id with a name. Ids run from 0 to 25 in
 * declaration order, so each id equals the entry's ordinal.
 */
package com.welmevik.core.utils.manager.apptheme

/**
 * themeId is the value stored as a plain int in preferences (GroupManager writes WELMEVIK's 3 on
 * reset), so renumbering an entry changes what saved values mean.
 */
enum class AppThemes(val themeId: Int, val themeName: String) {
    AUTOMATIC(themeId = 0, themeName = "automatic"),
    NIBE(themeId = 1, themeName = "nibe"),
    ENERTECH(themeId = 2, themeName = "enertech"),
    WELMEVIK(themeId = 3, themeName = "welmevik"),
    CLIMATEMASTER(themeId = 4, themeName = "climatemaster"),
    NIBE_UNIVERSAL(themeId = 5, themeName = "nibe_universal"),
    CTC(themeId = 6, themeName = "ctc"),
    CONTURA(themeId = 7, themeName = "contura"),
    CTA(themeId = 8, themeName = "cta"),
    HOIAX(themeId = 9, themeName = "hoiax"),
    /**
     * Unlike the other entries, this name has a space and capitals, so it is not a lowercase copy
     * of the constant name.
     */
    AIT(themeId = 10, themeName = "Alpha Innotech"),
    METROTHERM(themeId = 11, themeName = "metrotherm"),
    NOVELAN(themeId = 12, themeName = "novelan"),
    NIBEF(themeId = 13, themeName = "nibef"),
    CETETHERM(themeId = 14, themeName = "cetetherm"),
    JAMA(themeId = 15, themeName = "jama"),
    JASPI(themeId = 16, themeName = "jaspi"),
    NIBE_AIRSITE(themeId = 17, themeName = "nibe_airsite"),
    BIAWAR(themeId = 18, themeName = "biawar"),
    MHI(themeId = 19, themeName = "mhi"),
    DZD(themeId = 20, themeName = "dzd"),
    IEC(themeId = 21, themeName = "iec"),
    TEMPEFF(themeId = 22, themeName = "tempeff"),
    DANDELION(themeId = 23, themeName = "dandelion"),
    TIKI(themeId = 24, themeName = "tiki"),
    ROTH(themeId = 25, themeName = "roth");

}
