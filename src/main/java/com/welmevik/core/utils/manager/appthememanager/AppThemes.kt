/*
 * Pairs each app theme with a numeric id and a name string; ids run from 0 to 19 without gaps.
 */
package com.welmevik.core.utils.manager.appthememanager

enum class AppThemes(val themeId: Int, val themeName: String) {
    AUTOMATIC(0, "automatic"),
    NIBE(1, "nibe"),
    ENERTECH(2, "enertech"),
    WELMEVIK(3, "welmevik"),
    CLIMATEMASTER(4, "climatemaster"),
    /**
     * Shares the name "nibe" with NIBE, so the name alone cannot tell these two entries apart.
     */
    NIBE_UNIVERSAL(5, "nibe"),
    CTC(6, "ctc"),
    CONTURA(7, "contura"),
    CTA(8, "cta"),
    HOIAX(9, "hoiax"),
    ALPHA_INNOTECH(10, "Alpha Innotech"),
    METROTHERM(11, "metrotherm"),
    NOVELAN(12, "novelan"),
    NIBEF(13, "nibef"),
    CETETHERM(14, "cetetherm"),
    JAMA(15, "jama"),
    JASPI(16, "jaspi"),
    NIBE_AIRSITE(17, "nibe_airsite"),
    BIAWAR(18, "biawar"),
    MHI(19, "mhi")
}
