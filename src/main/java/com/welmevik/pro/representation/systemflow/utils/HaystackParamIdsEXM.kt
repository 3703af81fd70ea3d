package com.welmevik.pro.representation.systemflow.utils

import com.welmevik.network.model.common.HaystackParamCode

/**
 * Pairs each EXM parameter id with the HaystackParamCode it is shown as; value and code are each
 * unique per entry.
 */
enum class HaystackParamIdsEXM(val value: Int, val code: HaystackParamCode) {
    EXM_RV1(RV1, HaystackParamCode.RV1),
    EXM_RV2(RV2, HaystackParamCode.RV2),
    /**
     * Maps to WCL, the water coil code, distinct from EXM_EEV2.
     */
    EXM_WCL(WCL, HaystackParamCode.WCL),
    EXM_ACL(ACL, HaystackParamCode.ACL),
    EXM_ACV(ACV, HaystackParamCode.ACV),
    EXM_WCV(WCV, HaystackParamCode.WCV),
    EXM_DHW(DHW, HaystackParamCode.DHW),
    EXM_UTT(UTT, HaystackParamCode.UTT),
    EXM_LTT(LTT, HaystackParamCode.LTT),
    EXM_HWCL(HWCL, HaystackParamCode.HWCL),
    EXM_LAT(LAT, HaystackParamCode.LAT),
    EXM_CST(CST, HaystackParamCode.CST),
    EXM_CDT(CDT, HaystackParamCode.CDT),
    EXM_CSP(CSP, HaystackParamCode.CSP),
    EXM_CDP(CDP, HaystackParamCode.CDP),
    EXM_CAB(CAB, HaystackParamCode.CAB),
    EXM_EAT(EAT, HaystackParamCode.EAT),
    EXM_EHW(EHW, HaystackParamCode.EHW),
    EXM_LHW(LHW, HaystackParamCode.LHW),
    EXM_LP(LP, HaystackParamCode.LP),
    EXM_GPM(GPM, HaystackParamCode.GPM),
    EXM_EWT(EWT, HaystackParamCode.EWT),
    EXM_PSI(PSI, HaystackParamCode.PSI),
    EXM_LWT(LWT, HaystackParamCode.LWT),
    EXM_SUBCOOL(SUBCOOL, HaystackParamCode.SUBCOOL),
    EXM_SSH(SSH, HaystackParamCode.SSH),
    EXM_DSH(DSH, HaystackParamCode.DSH),
    EXM_EEV1(EEV1, HaystackParamCode.EEV1),
    EXM_EEV2(EEV2, HaystackParamCode.EEV2),
    EXM_COMP(COMP, HaystackParamCode.COMP)
}

/**
 * Ids are constants so they can be used in when branches and annotations; UTT and LTT sit in the
 * 800xxx range, the rest in 960xxx. They stand outside the enum so they are initialised before its
 * entries read them.
 */
private const val RV1 = 960497
private const val RV2 = 960496
private const val WCL = 960490
private const val ACL = 960492
private const val ACV = 960493
private const val WCV = 960491
private const val DHW = 960449
private const val UTT = 800457
private const val LTT = 800458
private const val HWCL = 960494
private const val LAT = 960430
private const val CST = 960485
private const val CDT = 960482
private const val CSP = 960483
private const val CDP = 960480
private const val CAB = 960647
private const val EAT = 960431
private const val EHW = 960453
private const val LHW = 960454
private const val LP = 960439
private const val GPM = 960442
private const val EWT = 960445
private const val PSI = 960447
private const val LWT = 960446
private const val SUBCOOL = 960488
private const val SSH = 960487
private const val DSH = 960486
private const val EEV1 = 960528
private const val EEV2 = 960529
private const val COMP = 960423
