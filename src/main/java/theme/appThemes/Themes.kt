/*
 * Pairs each brand theme with a display name and a drawable resource id for its brand icon; the
 * theme preference stores the name string and falls back to WELMEVIK's name.
 */
package theme.appThemes

import com.welmevik.pro.R

enum class Themes(val themeName: String, val brandIcon: Int) {
    AIT("Alpha Innotech", R.drawable.ic_ait),
    BIAWAR("biawar", R.drawable.ic_biawar),
    CETETHERM("cetetherm", R.drawable.ic_cetetherm),
    CLIMATEMASTER("climatemaster", R.drawable.ic_climatemaster),
    CONTURA("contura", R.drawable.ic_contura),
    CTA("cta", R.drawable.ic_cta),
    CTC("ctc", R.drawable.ic_ctc),
    DZD("dzd", R.drawable.ic_dzd),
    ENERTECH("enertech", R.drawable.ic_enertech),
    HOIAX("hoiax", R.drawable.ic_hoiax),
    IEC("iec", R.drawable.ic_eic),
    JAMA("jama", R.drawable.ic_jama),
    JASPI("jaspi", R.drawable.ic_jaspi),
    METROTHERM("metrotherm", R.drawable.ic_metrotherm),
    MHI("mhi", R.drawable.ic_mitsubishi),
    WELMEVIK("welmevik", R.drawable.my_uplink),
    NIBE("nibe", R.drawable.ic_nibe),
    NIBEF("nibef", R.drawable.ic_nibe),
    NIBE_AIRSITE("nibe_airsite", R.drawable.ic_airsite),
    /**
     * Shares the name "nibe" with NIBE, so a first-match search over the entries by themeName
     * returns NIBE, not this entry.
     */
    NIBE_UNIVERSAL("nibe", R.drawable.ic_nibe),
    NOVELAN("novelan", R.drawable.ic_novelan),
}
