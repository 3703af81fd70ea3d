/*
 * Pairs thirteen parameter codes with numeric ids for the DXM2 variant, between 630430 and 630647.
 * The six codes shared with the CXM2 table keep the same last four digits, for example 630508 and
 * 790508 for CC, and seven codes appear only here.
 */
package com.welmevik.pro.representation.systemflow.utils

import com.welmevik.network.model.common.HaystackParamCode

enum class HaystackParamIdsDXM2(val value: Int, val code: HaystackParamCode) {
    DXM2_CC(630508, HaystackParamCode.CC),
    DXM2_CCH(630509, HaystackParamCode.CCH),
    DXM2_RV1(630496, HaystackParamCode.RV1),
    DXM2_WCL(630490, HaystackParamCode.WCL),
    DXM2_ACL(630492, HaystackParamCode.ACL),
    DXM2_LAT(630430, HaystackParamCode.LAT),
    DXM2_CDT(630482, HaystackParamCode.CDT),
    DXM2_CAB(630647, HaystackParamCode.CAB),
    DXM2_EHW(630453, HaystackParamCode.EHW),
    DXM2_LP(630439, HaystackParamCode.LP),
    DXM2_GPM(630442, HaystackParamCode.GPM),
    DXM2_EWT(630445, HaystackParamCode.EWT),
    DXM2_LWT(630446, HaystackParamCode.LWT)
}
