package com.welmevik.pro.representation.systemflow.utils

/**
 * Flow diagram variants, each identified by its string value.
 */
enum class SystemFlowDiagramType(val value: String) {

    CXM2_COOLING("cxm2_cooling"),

    CXM2_HEATING("cxm2_heating"),

    DXM2_COOLING("dxm2_cooling"),

    DXM2_HEATING("dxm2_heating"),

    EXM_COOLING("exm_cooling"),

    EXM_COOLING_DHW("exm_cooling_dhw"),

    EXM_DHW("exm_dhw"),

    EXM_HEATING("exm_heating"),

    /**
     * Empty value, so any unmatched string can fall back here.
     */
    UNDEFINED("")

}
