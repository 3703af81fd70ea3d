/*
 * Splits diagram display into mapping a variant to an Int and placing text views built from the
 * props onto a supplied ConstraintLayout.
 */
package com.welmevik.pro.representation.systemflow.utils.manager

import androidx.constraintlayout.widget.ConstraintLayout
import com.welmevik.pro.representation.systemflow.props.SystemFlowDiagramProps
import com.welmevik.pro.representation.systemflow.utils.SystemFlowDiagramType

/**
 * This interface created to handle Diagram creation process.
 */
interface ISystemFlowDiagramManager {

    fun createTextViews(props: SystemFlowDiagramProps, constraintLayout: ConstraintLayout, isSystemTypeChanged: Boolean)

    fun fetchFlowDiagram(diagramType: SystemFlowDiagramType) : Int

}
