package com.welmevik.pro.representation.systemflow.utils

import com.welmevik.network.model.common.HaystackParamCode

/**
 * Pairs each EXM parameter id with the HaystackParamCode it is shown as; value is unique per entry
 * but code is not.
 */
enum class HaystackParamIdsEXM constructor(val value: Int, val code: HaystackParamCode) {
    EXM_RV1(RV1, HaystackParamCode.RV1),
    EXM_RV2(RV2, HaystackParamCode.RV2),
    /**
     * Maps to EEV2, the same code as EXM_EEV2, so a lookup by code alone cannot tell WCL from
     * EEV2.
     */
    EXM_WCL(WCL, HaystackParamCode.EEV2),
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
    EXM_COMP(COMP, HaystackParamCode.COMP);

    /**
     * Ids are constants so they can be used in when branches and annotations; UTT and LTT sit in
     * the 800xxx range, the rest in 960xxx.
     */
    companion object {
        const val RV1 = 960497
        const val RV2 = 960496
        const val WCL = 960490
        const val ACL = 960492
        const val ACV = 960493
        const val WCV = 960491
        const val DHW = 960449
        const val UTT = 800457
        const val LTT = 800458
        const val HWCL = 960494
        const val LAT = 960430
        const val CST = 960485
        const val CDT = 960482
        const val CSP = 960483
        const val CDP = 960480
        const val CAB = 960647
        const val EAT = 960431
        const val EHW = 960453
        const val LHW = 960454
        const val LP = 960439
        const val GPM = 960442
        const val EWT = 960445
        const val PSI = 960447
        const val LWT = 960446
        const val SUBCOOL = 960488
        const val SSH = 960487
        const val DSH = 960486
        const val EEV1 = 960528
        const val EEV2 = 960529
        const val COMP = 960423
    }
}
