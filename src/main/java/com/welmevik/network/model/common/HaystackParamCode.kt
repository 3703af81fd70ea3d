/*
 * Lists the haystack parameter codes that Gson reads from and writes to JSON as exact,
 * case-sensitive strings.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Gson matches only the SerializedName string, so renaming a constant keeps its JSON form, while
 * value gives callers the same string without going through Gson.
 */
enum class HaystackParamCode(val value: String) {
    /**
     * Constant order carries no meaning for Gson here, because it matches on the annotated string
     * and not on the ordinal.
     */
    @SerializedName("CC")
    CC("CC"),

    @SerializedName("CCH")
    CCH("CCH"),

    @SerializedName("RV1")
    RV1("RV1"),

    @SerializedName("RV2")
    RV2("RV2"),

    @SerializedName("CFM")
    CFM("CFM"),

    @SerializedName("WCL")
    WCL("WCL"),

    @SerializedName("ACL")
    ACL("ACL"),
    @SerializedName("ACV")
    ACV("ACV"),
    @SerializedName("WCV")
    WCV("WCV"),
    @SerializedName("DHW")
    DHW("DHW"),
    @SerializedName("UTT")
    UTT("UTT"),
    @SerializedName("LTT")
    LTT("LTT"),
    @SerializedName("HWCL")
    HWCL("HWCL"),
    @SerializedName("LAT")
    LAT("LAT"),

    @SerializedName("CST")
    CST("CST"),
    @SerializedName("CDT")
    CDT("CDT"),
    @SerializedName("CSP")
    CSP("CSP"),
    @SerializedName("CDP")
    CDP("CDP"),
    @SerializedName("CAB")
    CAB("CAB"),
    @SerializedName("EAT")
    EAT("EAT"),
    @SerializedName("EHW")
    EHW("EHW"),
    @SerializedName("LHW")
    LHW("LHW"),
    @SerializedName("LP")
    LP("LP"),
    @SerializedName("GPM")
    GPM("GPM"),
    @SerializedName("EWT")
    EWT("EWT"),
    @SerializedName("PSI")
    PSI("PSI"),
    @SerializedName("LWT")
    LWT("LWT"),
    @SerializedName("SUBCOOL")
    SUBCOOL("SUBCOOL"),
    @SerializedName("SSH")
    SSH("SSH"),
    @SerializedName("DSH")
    DSH("DSH"),
    @SerializedName("EEV1")
    EEV1("EEV1"),
    @SerializedName("EEV2")
    EEV2("EEV2"),
    /**
     * COMP is the last constant and has no trailing comma, so a new code added after it also needs
     * a comma here.
     */
    @SerializedName("COMP")
    COMP("COMP")


}
