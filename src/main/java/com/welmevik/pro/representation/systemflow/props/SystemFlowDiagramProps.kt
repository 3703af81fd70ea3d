/*
 * Carries one diagram's data: its variant, optional control unit and operating mode, a raw
 * parameter string, and a nullable, reassignable list of readings.
 */
package com.welmevik.pro.representation.systemflow.props

import com.welmevik.network.model.common.ControlUnitType
import com.welmevik.pro.representation.systemflow.utils.SystemFlowDiagramType

data class SystemFlowDiagramProps(
    val diagramType: SystemFlowDiagramType,
    val controlUnitType: ControlUnitType?,
    val parameterList: String,
    val operatingMode: String?,
    var haystackParamList: List<HaystackParamProps>?
)
