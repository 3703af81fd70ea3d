/*
 * Pairs six parameter codes with numeric ids for the CXM2 variant; the ids lie between 790430 and
 * 790508, and each code appears once.
 */
package com.welmevik.pro.representation.systemflow.utils

import com.welmevik.network.model.common.HaystackParamCode

enum class HaystackParamIdsCXM2(val value: Int, val code: HaystackParamCode) {
    CXM2_CC(790508, HaystackParamCode.CC),
    CXM2_RV1(790496, HaystackParamCode.RV1),
    CXM2_WCL(790490, HaystackParamCode.WCL),
    CXM2_ACL(790492, HaystackParamCode.ACL),
    CXM2_LAT(790430, HaystackParamCode.LAT),
    CXM2_CDT(790482, HaystackParamCode.CDT)
}
