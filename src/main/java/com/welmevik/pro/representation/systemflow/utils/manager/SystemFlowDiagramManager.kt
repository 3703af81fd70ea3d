/*
 * Builds value labels over a system flow diagram held in a ConstraintLayout, one TextView per
 * Haystack parameter, and resolves the diagram drawable for a diagram type. createTextViews picks
 * a layout by diagram type. CXM2 types go to createCXMTextViews, DXM2 and EXM types are laid out
 * inline, and any other type changes nothing. Each path either rebuilds or only refreshes. A
 * rebuild drops every child after the first four, adds fresh TextViews whose ids come from
 * parameterId, then pins each expected id to the layout's guidelines through one cloned
 * ConstraintSet. A refresh, used when labels already exist and the type did not change, rewrites
 * label text through updateTextViews. The first four children of the layout are never removed, and
 * getDimension supplies the pixel values for every margin and text size.
 */
package com.welmevik.pro.representation.systemflow.utils.manager

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.welmevik.core.utils.ui.getDrawableId
import com.welmevik.pro.R
import com.welmevik.pro.representation.systemflow.props.HaystackParamProps
import com.welmevik.pro.representation.systemflow.props.SystemFlowDiagramProps
import com.welmevik.pro.representation.systemflow.utils.HaystackParamIdsCXM2
import com.welmevik.pro.representation.systemflow.utils.HaystackParamIdsDXM2
import com.welmevik.pro.representation.systemflow.utils.HaystackParamIdsEXM
import com.welmevik.pro.representation.systemflow.utils.SystemFlowDiagramType

/**
 * Holds only the Context, which is used to create TextViews, read dimen resources and resolve
 * drawables. No label state is kept between calls, so the children of the passed layout are the
 * only record of what an earlier call built.
 */
class SystemFlowDiagramManager constructor(private val context: Context) : ISystemFlowDiagramManager {

    /**
     * isSystemTypeChanged forces a full rebuild even when labels are already present. Without it,
     * the child count of constraintAttach decides between a rebuild and a text-only update.
     */
    override fun createTextViews(
        props: SystemFlowDiagramProps,
        constraintAttach: ConstraintLayout,
        isSystemTypeChanged: Boolean
    ) {
        // Types not listed here fall to the empty else branch and leave the layout as it is,
        // including any labels an earlier call added.
        when (props.diagramType) {
            // Both CXM2 variants share one label set and one placement, so the same method serves
            // cooling and heating.
            SystemFlowDiagramType.CXM2_COOLING, SystemFlowDiagramType.CXM2_HEATING -> {
                createCXMTextViews(
                    props,
                    constraintAttach,
                    isSystemTypeChanged
                )
            }
            SystemFlowDiagramType.DXM2_COOLING, SystemFlowDiagramType.DXM2_HEATING -> {
                // Rebuilds when the type changed or when the layout holds no more than its four
                // kept children. With childCount 4 and no type change, it rebuilds. With
                // childCount 17 and no type change, only the text is updated. With childCount 17
                // and a type change, it rebuilds.
                if (isSystemTypeChanged || constraintAttach.childCount <= 4) {

                    // TextViews built for this diagram
                    val textViewList = arrayListOf<TextView>()

                    // Remove the previously added TextViews, keeping the first four children
                    if (constraintAttach.childCount > 4) {
                        // removeViews(start, count) drops indexes 4 through childCount - 1. With
                        // 17 children this is removeViews(4, 13). Labels from earlier calls are
                        // always at those indexes because addView appends to the end.
                        constraintAttach.removeViews(4, constraintAttach.childCount - 4)
                    }
                    // Every parameter in the list becomes a label, including ones this branch
                    // never positions; those stay with no constraints set here. The index is
                    // ignored. A null list becomes empty, and then the first lookup below throws.
                    props.haystackParamList.orEmpty().forEachIndexed { _, haystackParamProps ->
                        // Dynamic TextViews

                        val textView = TextView(context)
                        // Text To Textview from Haystack
                        textView.id = haystackParamProps.parameterId.toInt()
                        // The id set just above from parameterId is the key for both the
                        // HaystackParamIdsDXM2 lookups below and the later updateTextViews calls,
                        // so the Haystack parameter ids and those enum values must agree. Two
                        // parameters with one id produce two views sharing it.
                        textView.text = haystackParamProps.parameterValue

                        //Designing the Textview
                        textView.background =
                            ContextCompat.getDrawable(context, R.drawable.cxm_dxm_background)
                        // CENTER already includes horizontal centering, so OR-ing in
                        // CENTER_HORIZONTAL gives the same value as Gravity.CENTER alone.
                        textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                        // getDimension returns a size already converted to pixels for the screen
                        // density, so the unit has to be COMPLEX_UNIT_PX. Passing the value with
                        // SP or DIP would scale it a second time.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.textsize))

                        //Add the Textviews
                        textViewList.add(textView)
                    }

                    // Add the textviews to the View
                    for (textViews in textViewList) {
                        // The views are attached before the ConstraintSet is cloned, so the clone
                        // holds an entry for each new id when connections are added and applyTo
                        // walks the children.
                        constraintAttach.addView(textViews)
                    }

                    //Connect the textViews to the associated Guidelines of the Layout
                    val mSet = ConstraintSet()
                    // clone copies the current constraints of every child, including the four kept
                    // ones. Applying the set later therefore keeps their layout while adding the
                    // new label connections.
                    mSet.clone(constraintAttach)

                    // toInt truncates the pixel value, so 10.8 px becomes a 10 px margin. The ACL,
                    // WCL, LAT, RV1, CDT and CC dimens read here are the same resources
                    // createCXMTextViews reads, so editing one moves that label in both layouts.
                    val marginacl1 = getDimension(R.dimen.marginacl1).toInt()
                    val marginacl2 = getDimension(R.dimen.marginacl2).toInt()
                    // first throws NoSuchElementException when no label has this id, so the
                    // parameter list must contain ACL. If the id appears twice, the earliest match
                    // is used. ACL gets its bottom marginacl1 px above guidelineBottom and its end
                    // marginacl2 px left of guidelineLeft.
                    val aclTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_ACL.value }

                    mSet.connect(
                        aclTextView.id, ConstraintSet.BOTTOM, R.id.guidelineBottom,
                        ConstraintSet.TOP, marginacl1
                    )
                    mSet.connect(
                        aclTextView.id, ConstraintSet.END, R.id.guidelineLeft,
                        ConstraintSet.START, marginacl2
                    )
                    // connect only records the connection in mSet. applyTo pushes every connection
                    // recorded so far, so each later applyTo reapplies the earlier ones too. The
                    // final layout is the same as one applyTo at the end.
                    mSet.applyTo(constraintAttach)

                    val marginwcl1 = getDimension(R.dimen.marginwcl1).toInt()
                    val marginwcl2 = getDimension(R.dimen.marginwcl2).toInt()
                    // WCL has its bottom marginwcl1 px above guidelineBottom and its start
                    // marginwcl2 px right of guidelineLeft, the mirror of ACL across that vertical
                    // guideline.
                    val wclTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_WCL.value }

                    mSet.connect(
                        wclTextView.id, ConstraintSet.BOTTOM,
                        R.id.guidelineBottom, ConstraintSet.TOP, marginwcl1
                    )
                    mSet.connect(
                        wclTextView.id, ConstraintSet.START,
                        R.id.guidelineLeft, ConstraintSet.END, marginwcl2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginlat1 = getDimension(R.dimen.marginlat1).toInt()
                    val marginlat2 = getDimension(R.dimen.marginlat2).toInt()
                    // LAT has its top marginlat1 px below guidelineTop and its end marginlat2 px
                    // left of guidelineLeft. With only one edge fixed on each axis, longer text
                    // grows the label away from those guidelines.
                    val latTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_LAT.value }

                    mSet.connect(
                        latTextView.id, ConstraintSet.TOP, R.id.guidelineTop,
                        ConstraintSet.BOTTOM, marginlat1
                    )
                    mSet.connect(
                        latTextView.id, ConstraintSet.END, R.id.guidelineLeft,
                        ConstraintSet.START, marginlat2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginrv11 = getDimension(R.dimen.marginrv11).toInt()
                    val marginrv12 = getDimension(R.dimen.marginrv12).toInt()
                    // RV1 has its bottom marginrv11 px above guidelineTop and its end marginrv12
                    // px left of guidelineRight, so it sits above the top guideline rather than
                    // below it like LAT.
                    val rv1TextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_RV1.value }

                    mSet.connect(
                        rv1TextView.id, ConstraintSet.BOTTOM, R.id.guidelineTop,
                        ConstraintSet.TOP, marginrv11
                    )
                    mSet.connect(
                        rv1TextView.id, ConstraintSet.END, R.id.guidelineRight,
                        ConstraintSet.START, marginrv12
                    )
                    mSet.applyTo(constraintAttach)

                    val margincdt1 = getDimension(R.dimen.margincdt1).toInt()
                    val margincdt2 = getDimension(R.dimen.margincdt2).toInt()
                    // CDT has its bottom margincdt1 px above guidelineTop and its start margincdt2
                    // px right of guidelineRight.
                    val cdtTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_CDT.value }
                    mSet.connect(
                        cdtTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineTop,
                        ConstraintSet.TOP,
                        margincdt1
                    )
                    mSet.connect(
                        cdtTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        margincdt2
                    )
                    mSet.applyTo(constraintAttach)

                    val margincc1 = getDimension(R.dimen.margincc1).toInt()
                    val margincc2 = getDimension(R.dimen.margincc2).toInt()
                    // CC has its top margincc1 px below guidelineTop and its start margincc2 px
                    // right of guidelineRight.
                    val ccTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_CC.value }

                    mSet.connect(
                        ccTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        margincc1
                    )
                    mSet.connect(
                        ccTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        margincc2
                    )
                    mSet.applyTo(constraintAttach)

                    val margincab1 = getDimension(R.dimen.margincab1).toInt()
                    val margincab2 = getDimension(R.dimen.margincab2).toInt()
                    // From CAB onward the labels exist only in the DXM2 layout. CAB has its top
                    // margincab1 px below guidelineBottom and its end margincab2 px left of
                    // guidelineLeft.
                    val cabTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_CAB.value }

                    mSet.connect(
                        cabTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineBottom,
                        ConstraintSet.BOTTOM,
                        margincab1
                    )
                    mSet.connect(
                        cabTextView.id,
                        ConstraintSet.END,
                        R.id.guidelineLeft,
                        ConstraintSet.START,
                        margincab2
                    )
                    mSet.applyTo(constraintAttach)

                    val margingpm1 = getDimension(R.dimen.margingpm1).toInt()
                    val margingpm2 = getDimension(R.dimen.margingpm2).toInt()
                    // GPM has its top margingpm1 px below guidelineBottom and its start margingpm2
                    // px right of guidelineLeft.
                    val gpmTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_GPM.value }
                    mSet.connect(
                        gpmTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineBottom,
                        ConstraintSet.BOTTOM,
                        margingpm1
                    )
                    mSet.connect(
                        gpmTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineLeft,
                        ConstraintSet.END,
                        margingpm2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginewt1 = getDimension(R.dimen.marginewt1).toInt()
                    val marginewt2 = getDimension(R.dimen.marginewt2).toInt()
                    // EWT has its top marginewt1 px below guidelineBottom and its end marginewt2
                    // px left of guidelineRight.
                    val ewtTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_EWT.value }
                    mSet.connect(
                        ewtTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineBottom,
                        ConstraintSet.BOTTOM,
                        marginewt1
                    )
                    mSet.connect(
                        ewtTextView.id,
                        ConstraintSet.END,
                        R.id.guidelineRight,
                        ConstraintSet.START,
                        marginewt2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginlwt1 = getDimension(R.dimen.marginlwt1).toInt()
                    val marginlwt2 = getDimension(R.dimen.marginlwt2).toInt()
                    // LWT has its bottom marginlwt1 px above guidelineBottom and its end
                    // marginlwt2 px left of guidelineRight.
                    val lwtTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_LWT.value }
                    mSet.connect(
                        lwtTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginlwt1
                    )
                    mSet.connect(
                        lwtTextView.id,
                        ConstraintSet.END,
                        R.id.guidelineRight,
                        ConstraintSet.START,
                        marginlwt2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginehw1 = getDimension(R.dimen.marginehw1).toInt()
                    val marginehw2 = getDimension(R.dimen.marginehw2).toInt()
                    // EHW uses the same two anchors as LWT, so only the marginehw dimens keep the
                    // two labels from overlapping.
                    val ehwTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_EHW.value }

                    mSet.connect(
                        ehwTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginehw1
                    )
                    mSet.connect(
                        ehwTextView.id,
                        ConstraintSet.END,
                        R.id.guidelineRight,
                        ConstraintSet.START,
                        marginehw2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginlp1 = getDimension(R.dimen.marginlp1).toInt()
                    val marginlp2 = getDimension(R.dimen.marginlp2).toInt()
                    // LP has its bottom marginlp1 px above guidelineBottom and its start marginlp2
                    // px right of guidelineRight.
                    val lpTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_LP.value }
                    mSet.connect(
                        lpTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginlp1
                    )
                    mSet.connect(
                        lpTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginlp2
                    )
                    mSet.applyTo(constraintAttach)

                    val margincch1 = getDimension(R.dimen.margincch1).toInt()
                    val margincch2 = getDimension(R.dimen.margincch2).toInt()
                    // CCH uses the same anchors as CC, below guidelineTop and right of
                    // guidelineRight, so the margincch dimens alone separate the two.
                    val cchTextView = textViewList.first { it.id == HaystackParamIdsDXM2.DXM2_CCH.value }
                    mSet.connect(
                        cchTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        margincch1
                    )
                    mSet.connect(
                        cchTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        margincch2
                    )
                    // This is the last applyTo of the DXM2 rebuild. If any lookup above threw, the
                    // new views remain attached without full placement and the old labels are
                    // already removed.
                    mSet.applyTo(constraintAttach)
                } else {
                    // Labels for this type already exist, so only their text changes. The
                    // constraints, background and text size set during the rebuild stay as they
                    // are.
                    updateTextViews(props.haystackParamList.orEmpty(), constraintAttach)
                }
            }
            SystemFlowDiagramType.EXM_COOLING,
            SystemFlowDiagramType.EXM_DHW,
            SystemFlowDiagramType.EXM_HEATING,
            SystemFlowDiagramType.EXM_COOLING_DHW -> {
                // Uses the same rebuild-or-update rule as the DXM2 branch. All four EXM types
                // share one label set and one placement.
                if (isSystemTypeChanged || constraintAttach.childCount <= 4) {

                    // TextViews built for this diagram
                    val textViewList = arrayListOf<TextView>()

                    // Remove the previously added TextViews, keeping the first four children
                    if (constraintAttach.childCount > 4) {
                        // Drops labels from earlier calls while keeping the first four children,
                        // for example removeViews(4, 30) when 34 children are present.
                        constraintAttach.removeViews(4, constraintAttach.childCount - 4)
                    }
                    // Every EXM id looked up below with first must be present in this list, or the
                    // rebuild stops with an exception after the views are already attached.
                    props.haystackParamList.orEmpty().forEachIndexed { _, haystackParamProps ->
                        // Dynamic TextViews

                        val textView = TextView(context)
                        // Text To Textview from Haystack
                        textView.id = haystackParamProps.parameterId.toInt()
                        // The id set just above from parameterId must match the
                        // HaystackParamIdsEXM values used in the lookups and the ids
                        // updateTextViews searches for later.
                        textView.text = haystackParamProps.parameterValue

                        //Designing the Textview
                        textView.background =
                            ContextCompat.getDrawable(context, R.drawable.cxm_dxm_background)
                        textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                        // The EXM labels read exm_textsize instead of textsize. The value is still
                        // in pixels, so the unit stays COMPLEX_UNIT_PX.
                        textView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getDimension(R.dimen.exm_textsize)
                        )

                        //Add the Textviews
                        textViewList.add(textView)
                    }

                    // Add the textviews to the View
                    for (textViews in textViewList) {
                        constraintAttach.addView(textViews)
                    }

                    //Connect the textViews to the associated Guidelines of the Layout
                    val mSet = ConstraintSet()
                    // The clone runs after the EXM labels are attached, so their ids are known to
                    // the set and the kept children keep their current constraints.
                    mSet.clone(constraintAttach)

                    // EXM margins come from their own marginexm dimens, so changing them does not
                    // move any CXM2 or DXM2 label.
                    val marginexmcab1 = getDimension(R.dimen.marginexmcab1).toInt()
                    val marginexmcab2 = getDimension(R.dimen.marginexmcab2).toInt()
                    // CAB has its top marginexmcab1 px below guidelineBottom and its end
                    // marginexmcab2 px left of guidelineLeft.
                    val cabTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_CAB.value }

                    mSet.connect(
                        cabTextView.id, ConstraintSet.TOP,
                        R.id.guidelineBottom, ConstraintSet.BOTTOM, marginexmcab1
                    )
                    mSet.connect(
                        cabTextView.id, ConstraintSet.END,
                        R.id.guidelineLeft, ConstraintSet.START, marginexmcab2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmehw1 = getDimension(R.dimen.marginexmehw1).toInt()
                    val marginexmehw2 = getDimension(R.dimen.marginexmehw2).toInt()
                    // EHW shares CAB's anchors, below guidelineBottom and left of guidelineLeft,
                    // so the marginexmehw dimens must differ from CAB's to keep them apart.
                    val ehwTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_EHW.value }

                    mSet.connect(
                        ehwTextView.id, ConstraintSet.TOP, R.id.guidelineBottom,
                        ConstraintSet.BOTTOM, marginexmehw1
                    )
                    mSet.connect(
                        ehwTextView.id, ConstraintSet.END, R.id.guidelineLeft,
                        ConstraintSet.START, marginexmehw2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmhwl1 = getDimension(R.dimen.marginexmhwl1).toInt()
                    val marginexmhwl2 = getDimension(R.dimen.marginexmhwl2).toInt()
                    // HWCL reads the marginexmhwl dimens. It has its top below guidelineBottom and
                    // its start right of guidelineLeft.
                    val hwclTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_HWCL.value }

                    mSet.connect(
                        hwclTextView.id, ConstraintSet.TOP,
                        R.id.guidelineBottom, ConstraintSet.BOTTOM, marginexmhwl1
                    )
                    mSet.connect(
                        hwclTextView.id, ConstraintSet.START, R.id.guidelineLeft,
                        ConstraintSet.END, marginexmhwl2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmeev11 = getDimension(R.dimen.marginexmeev11).toInt()
                    val marginexmeev12 = getDimension(R.dimen.marginexmeev12).toInt()
                    // EEV1 has its top marginexmeev11 px below guidelineBottom and its start
                    // marginexmeev12 px right of guidelineLeft.
                    val eev1TextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_EEV1.value }

                    mSet.connect(
                        eev1TextView.id, ConstraintSet.TOP, R.id.guidelineBottom,
                        ConstraintSet.BOTTOM, marginexmeev11
                    )
                    mSet.connect(
                        eev1TextView.id, ConstraintSet.START,
                        R.id.guidelineLeft, ConstraintSet.END, marginexmeev12
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmwcl1 = getDimension(R.dimen.marginexmwcl1).toInt()
                    val marginexmwcl2 = getDimension(R.dimen.marginexmwcl2).toInt()
                    // WCL has its top marginexmwcl1 px below guidelineBottom and its end
                    // marginexmwcl2 px left of guidelineRight.
                    val wclTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_WCL.value }

                    mSet.connect(
                        wclTextView.id, ConstraintSet.TOP,
                        R.id.guidelineBottom, ConstraintSet.BOTTOM, marginexmwcl1
                    )
                    mSet.connect(
                        wclTextView.id, ConstraintSet.END,
                        R.id.guidelineRight, ConstraintSet.START, marginexmwcl2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmgpm1 = getDimension(R.dimen.marginexmgpm1).toInt()
                    val marginexmgpm2 = getDimension(R.dimen.marginexmgpm2).toInt()
                    // GPM uses the same anchors as WCL, below guidelineBottom and left of
                    // guidelineRight, and is separated only by its marginexmgpm values.
                    val gpmTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_GPM.value }

                    mSet.connect(
                        gpmTextView.id, ConstraintSet.TOP,
                        R.id.guidelineBottom, ConstraintSet.BOTTOM, marginexmgpm1
                    )
                    mSet.connect(
                        gpmTextView.id, ConstraintSet.END,
                        R.id.guidelineRight, ConstraintSet.START, marginexmgpm2
                    )
                    mSet.applyTo(constraintAttach)


                    val marginexmewt1 = getDimension(R.dimen.marginexmewt1).toInt()
                    val marginexmewt2 = getDimension(R.dimen.marginexmewt2).toInt()
                    // EWT has its top marginexmewt1 px below guidelineBottom and its start
                    // marginexmewt2 px right of guidelineRight.
                    val ewtTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_EWT.value }

                    mSet.connect(
                        ewtTextView.id, ConstraintSet.TOP,
                        R.id.guidelineBottom, ConstraintSet.BOTTOM, marginexmewt1
                    )
                    mSet.connect(
                        ewtTextView.id, ConstraintSet.START,
                        R.id.guidelineRight, ConstraintSet.END, marginexmewt2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmutt1 = getDimension(R.dimen.marginexmutt1).toInt()
                    val marginexmutt2 = getDimension(R.dimen.marginexmutt2).toInt()
                    // UTT has its top marginexmutt1 px below guidelineTop and its end
                    // marginexmutt2 px left of guidelineLeft.
                    val uttTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_UTT.value }

                    mSet.connect(
                        uttTextView.id, ConstraintSet.TOP, R.id.guidelineTop,
                        ConstraintSet.BOTTOM, marginexmutt1
                    )
                    mSet.connect(
                        uttTextView.id, ConstraintSet.END, R.id.guidelineLeft,
                        ConstraintSet.START, marginexmutt2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmltt1 = getDimension(R.dimen.marginexmltt1).toInt()
                    val marginexmltt2 = getDimension(R.dimen.marginexmltt2).toInt()
                    // LTT is anchored like UTT, below guidelineTop and left of guidelineLeft.
                    val lttTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_LTT.value }

                    mSet.connect(
                        lttTextView.id, ConstraintSet.TOP, R.id.guidelineTop,
                        ConstraintSet.BOTTOM, marginexmltt1
                    )
                    mSet.connect(
                        lttTextView.id, ConstraintSet.END, R.id.guidelineLeft,
                        ConstraintSet.START, marginexmltt2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmdhw1 = getDimension(R.dimen.marginexmdhw1).toInt()
                    val marginexmdhw2 = getDimension(R.dimen.marginexmdhw2).toInt()
                    // DHW is the third label anchored below guidelineTop and left of
                    // guidelineLeft; its marginexmdhw values set its offset from UTT and LTT.
                    val dhwTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_DHW.value }

                    mSet.connect(
                        dhwTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmdhw1
                    )
                    mSet.connect(
                        dhwTextView.id,
                        ConstraintSet.END,
                        R.id.guidelineLeft,
                        ConstraintSet.START,
                        marginexmdhw2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmlhw1 = getDimension(R.dimen.marginexmlhw1).toInt()
                    val marginexmlhw2 = getDimension(R.dimen.marginexmlhw2).toInt()
                    // LHW has its bottom marginexmlhw1 px above guidelineBottom and its end
                    // marginexmlhw2 px left of guidelineLeft.
                    val lhwTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_LHW.value }

                    mSet.connect(
                        lhwTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginexmlhw1
                    )
                    mSet.connect(
                        lhwTextView.id,
                        ConstraintSet.END,
                        R.id.guidelineLeft,
                        ConstraintSet.START,
                        marginexmlhw2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmpsi1 = getDimension(R.dimen.marginexmpsi1).toInt()
                    val marginexmpsi2 = getDimension(R.dimen.marginexmpsi2).toInt()
                    // PSI has its bottom above guidelineBottom and its end left of guidelineRight.
                    // No applyTo follows these two connects; they reach the layout with the
                    // applyTo after the LWT connections.
                    val psiTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_PSI.value }

                    mSet.connect(
                        psiTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginexmpsi1
                    )
                    mSet.connect(
                        psiTextView.id,
                        ConstraintSet.END,
                        R.id.guidelineRight,
                        ConstraintSet.START,
                        marginexmpsi2
                    )

                    val marginexmlwt1 = getDimension(R.dimen.marginexmlwt1).toInt()
                    val marginexmlwt2 = getDimension(R.dimen.marginexmlwt2).toInt()
                    // LWT has its bottom marginexmlwt1 px above guidelineBottom and its start
                    // marginexmlwt2 px right of guidelineRight.
                    val lwtTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_LWT.value }

                    mSet.connect(
                        lwtTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginexmlwt1
                    )
                    mSet.connect(
                        lwtTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginexmlwt2
                    )
                    // Because mSet is cumulative, this applyTo also pushes the PSI connections
                    // recorded before the LWT ones.
                    mSet.applyTo(constraintAttach)

                    val marginexmlp1 = getDimension(R.dimen.marginexmlp1).toInt()
                    val marginexmlp2 = getDimension(R.dimen.marginexmlp2).toInt()
                    // LP is anchored like LWT, above guidelineBottom and right of guidelineRight.
                    val lpTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_LP.value }

                    mSet.connect(
                        lpTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginexmlp1
                    )
                    mSet.connect(
                        lpTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginexmlp2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmcomp1 = getDimension(R.dimen.marginexmcomp1).toInt()
                    val marginexmcomp2 = getDimension(R.dimen.marginexmcomp2).toInt()
                    // COMP is the third label above guidelineBottom and right of guidelineRight;
                    // the marginexmcomp values set its place relative to LWT and LP.
                    val compTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_COMP.value }

                    mSet.connect(
                        compTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginexmcomp1
                    )
                    mSet.connect(
                        compTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginexmcomp2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmssh1 = getDimension(R.dimen.marginexmssh1).toInt()
                    val marginexmssh2 = getDimension(R.dimen.marginexmssh2).toInt()
                    // SSH also sits above guidelineBottom and right of guidelineRight, the fourth
                    // label sharing that anchor pair.
                    val sshTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_SSH.value }

                    mSet.connect(
                        sshTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginexmssh1
                    )
                    mSet.connect(
                        sshTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginexmssh2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmcst1 = getDimension(R.dimen.marginexmcst1).toInt()
                    val marginexmcst2 = getDimension(R.dimen.marginexmcst2).toInt()
                    // CST has its top marginexmcst1 px below guidelineTop and its start
                    // marginexmcst2 px right of guidelineRight.
                    val cstTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_CST.value }

                    mSet.connect(
                        cstTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmcst1
                    )
                    mSet.connect(
                        cstTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginexmcst2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmdsh1 = getDimension(R.dimen.marginexmdsh1).toInt()
                    val marginexmdsh2 = getDimension(R.dimen.marginexmdsh2).toInt()
                    // DSH is anchored like CST, below guidelineTop and right of guidelineRight.
                    val dshTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_DSH.value }

                    mSet.connect(
                        dshTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmdsh1
                    )
                    mSet.connect(
                        dshTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginexmdsh2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmcdt1 = getDimension(R.dimen.marginexmcdt1).toInt()
                    val marginexmcdt2 = getDimension(R.dimen.marginexmcdt2).toInt()
                    // CDT is the third label below guidelineTop and right of guidelineRight.
                    val cdtTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_CDT.value }

                    mSet.connect(
                        cdtTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmcdt1
                    )
                    mSet.connect(
                        cdtTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginexmcdt2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmcdp1 = getDimension(R.dimen.marginexmcdp1).toInt()
                    val marginexmcdp2 = getDimension(R.dimen.marginexmcdp2).toInt()
                    // CDP sits with its bottom above guidelineTop, unlike CST, DSH and CDT, which
                    // sit below it. Its start is right of guidelineRight.
                    val cdpTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_CDP.value }

                    mSet.connect(
                        cdpTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineTop,
                        ConstraintSet.TOP,
                        marginexmcdp1
                    )
                    mSet.connect(
                        cdpTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginexmcdp2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmrv11 = getDimension(R.dimen.marginexmrv11).toInt()
                    val marginexmrv12 = getDimension(R.dimen.marginexmrv12).toInt()
                    // RV1 has its top below guidelineTop and its start right of guidelineRight.
                    val rv1TextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_RV1.value }

                    mSet.connect(
                        rv1TextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmrv11
                    )
                    mSet.connect(
                        rv1TextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginexmrv12
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmcsp1 = getDimension(R.dimen.marginexmcsp1).toInt()
                    val marginexmcsp2 = getDimension(R.dimen.marginexmcsp2).toInt()
                    // CSP is anchored like RV1, below guidelineTop and right of guidelineRight.
                    val cspTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_CSP.value }

                    mSet.connect(
                        cspTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmcsp1
                    )
                    mSet.connect(
                        cspTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineRight,
                        ConstraintSet.END,
                        marginexmcsp2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmrv21 = getDimension(R.dimen.marginexmrv21).toInt()
                    val marginexmrv22 = getDimension(R.dimen.marginexmrv22).toInt()
                    // RV2 has its top below guidelineTop but its end left of guidelineRight, so it
                    // sits on the inner side of that guideline, opposite RV1 and CSP.
                    val rv2TextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_RV2.value }

                    mSet.connect(
                        rv2TextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmrv21
                    )
                    mSet.connect(
                        rv2TextView.id,
                        ConstraintSet.END,
                        R.id.guidelineRight,
                        ConstraintSet.START,
                        marginexmrv22
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmwcv1 = getDimension(R.dimen.marginexmwcv1).toInt()
                    val marginexmwcv2 = getDimension(R.dimen.marginexmwcv2).toInt()
                    // WCV has its bottom marginexmwcv1 px above guidelineBottom and its end
                    // marginexmwcv2 px left of guidelineRight.
                    val wcvTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_WCV.value }

                    mSet.connect(
                        wcvTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginexmwcv1
                    )
                    mSet.connect(
                        wcvTextView.id,
                        ConstraintSet.END,
                        R.id.guidelineRight,
                        ConstraintSet.START,
                        marginexmwcv2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmsc1 = getDimension(R.dimen.marginexmsc1).toInt()
                    val marginexmsc2 = getDimension(R.dimen.marginexmsc2).toInt()
                    // SUBCOOL reads the marginexmsc dimens. It has its bottom above
                    // guidelineBottom and its start right of guidelineLeft.
                    val subTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_SUBCOOL.value }

                    mSet.connect(
                        subTextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginexmsc1
                    )
                    mSet.connect(
                        subTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineLeft,
                        ConstraintSet.END,
                        marginexmsc2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmacv1 = getDimension(R.dimen.marginexmacv1).toInt()
                    val marginexmacv2 = getDimension(R.dimen.marginexmacv2).toInt()
                    // ACV has its top marginexmacv1 px below guidelineTop and its start
                    // marginexmacv2 px right of guidelineLeft.
                    val acvTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_ACV.value }

                    mSet.connect(
                        acvTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmacv1
                    )
                    mSet.connect(
                        acvTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineLeft,
                        ConstraintSet.END,
                        marginexmacv2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmlat1 = getDimension(R.dimen.marginexmlat1).toInt()
                    val marginexmlat2 = getDimension(R.dimen.marginexmlat2).toInt()
                    // LAT is anchored like ACV, below guidelineTop and right of guidelineLeft.
                    val latTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_LAT.value }

                    mSet.connect(
                        latTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmlat1
                    )
                    mSet.connect(
                        latTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineLeft,
                        ConstraintSet.END,
                        marginexmlat2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmeat1 = getDimension(R.dimen.marginexmeat1).toInt()
                    val marginexmeat2 = getDimension(R.dimen.marginexmeat2).toInt()
                    // EAT is the third label below guidelineTop and right of guidelineLeft.
                    val eatTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_EAT.value }

                    mSet.connect(
                        eatTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmeat1
                    )
                    mSet.connect(
                        eatTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineLeft,
                        ConstraintSet.END,
                        marginexmeat2
                    )
                    mSet.applyTo(constraintAttach)


                    val marginexmacl1 = getDimension(R.dimen.marginexmacl1).toInt()
                    val marginexmacl2 = getDimension(R.dimen.marginexmacl2).toInt()
                    // ACL is the fourth label sharing the guidelineTop and guidelineLeft anchor
                    // pair, so its marginexmacl values must keep it clear of ACV, LAT and EAT.
                    val aclTextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_ACL.value }

                    mSet.connect(
                        aclTextView.id,
                        ConstraintSet.TOP,
                        R.id.guidelineTop,
                        ConstraintSet.BOTTOM,
                        marginexmacl1
                    )
                    mSet.connect(
                        aclTextView.id,
                        ConstraintSet.START,
                        R.id.guidelineLeft,
                        ConstraintSet.END,
                        marginexmacl2
                    )
                    mSet.applyTo(constraintAttach)

                    val marginexmeev21 = getDimension(R.dimen.marginexmeev21).toInt()
                    val marginexmeev22 = getDimension(R.dimen.marginexmeev22).toInt()
                    // EEV2 has its bottom marginexmeev21 px above guidelineBottom and its start
                    // marginexmeev22 px right of guidelineLeft.
                    val eev2TextView = textViewList.first { it.id == HaystackParamIdsEXM.EXM_EEV2.value }

                    mSet.connect(
                        eev2TextView.id,
                        ConstraintSet.BOTTOM,
                        R.id.guidelineBottom,
                        ConstraintSet.TOP,
                        marginexmeev21
                    )
                    mSet.connect(
                        eev2TextView.id,
                        ConstraintSet.START,
                        R.id.guidelineLeft,
                        ConstraintSet.END,
                        marginexmeev22
                    )

                    // This final applyTo completes the EXM rebuild. A label whose id was not
                    // looked up above stays attached but gets no constraints from this method.
                    mSet.applyTo(constraintAttach)
                } else {
                    // The EXM labels already exist for this type, so only their text is refreshed.
                    updateTextViews(props.haystackParamList.orEmpty(), constraintAttach)
                }
            }
            else -> {}
        }
    }

    /**
     * Follows the same rebuild-or-update flow as the DXM2 branch, limited to the six CXM2 labels
     * ACL, WCL, LAT, RV1, CDT and CC. Each of these uses the same dimens and guideline anchors as
     * its DXM2 counterpart.
     */
    private fun createCXMTextViews(
        systemFlowDiagramProps: SystemFlowDiagramProps,
        constraintAttach: ConstraintLayout,
        isSystemTypeChanged: Boolean
    ) {
        // Rebuilds when the type changed or when no labels exist beyond the first four children;
        // otherwise only the text is updated.
        if (isSystemTypeChanged || constraintAttach.childCount <= 4) {

            // TextViews built for this diagram
            val textViewList = arrayListOf<TextView>()

            // Remove the previously added TextViews, keeping the first four children
            if (constraintAttach.childCount > 4) {
                // Clears labels from earlier calls before new ones are added, keeping the first
                // four children.
                constraintAttach.removeViews(4, constraintAttach.childCount - 4)
            }
            // Every parameter becomes a label. Ids beyond the six positioned below are attached
            // without constraints from this method.
            systemFlowDiagramProps.haystackParamList.orEmpty().forEachIndexed { _, haystackParamProps ->
                // Dynamic TextViews

                val textView = TextView(context)
                // Text To Textview from Haystack
                textView.id = haystackParamProps.parameterId.toInt()
                // The id set just above must match the HaystackParamIdsCXM2 values used in the
                // lookups below.
                textView.text = haystackParamProps.parameterValue

                //Designing the Textview
                textView.background =
                    ContextCompat.getDrawable(context, R.drawable.cxm_dxm_background)
                textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                // The size from getDimension is already in pixels, hence COMPLEX_UNIT_PX.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.textsize))

                //Add the Textviews
                textViewList.add(textView)
            }

            // Add the textviews to the View
            for (textViews in textViewList) {
                // The views must be in the layout before cloning so the set contains their ids.
                constraintAttach.addView(textViews)
            }

            //Connect the textViews to the associated Guidelines of the Layout
            val mSet = ConstraintSet()
            // Copies the constraints of all current children so applying the set keeps the kept
            // children's layout.
            mSet.clone(constraintAttach)

            val marginacl1 = getDimension(R.dimen.marginacl1).toInt()
            val marginacl2 = getDimension(R.dimen.marginacl2).toInt()
            // Throws NoSuchElementException if ACL is absent. It is pinned with its bottom above
            // guidelineBottom and its end left of guidelineLeft, as in the DXM2 layout.
            val aclTextView = textViewList.first { it.id == HaystackParamIdsCXM2.CXM2_ACL.value }

            mSet.connect(
                aclTextView.id, ConstraintSet.BOTTOM, R.id.guidelineBottom,
                ConstraintSet.TOP, marginacl1
            )
            mSet.connect(
                aclTextView.id, ConstraintSet.END,
                R.id.guidelineLeft, ConstraintSet.START, marginacl2
            )
            mSet.applyTo(constraintAttach)

            val marginwcl1 = getDimension(R.dimen.marginwcl1).toInt()
            val marginwcl2 = getDimension(R.dimen.marginwcl2).toInt()
            // WCL has its bottom above guidelineBottom and its start right of guidelineLeft.
            val wclTextView = textViewList.first { it.id == HaystackParamIdsCXM2.CXM2_WCL.value }

            mSet.connect(
                wclTextView.id, ConstraintSet.BOTTOM,
                R.id.guidelineBottom, ConstraintSet.TOP, marginwcl1
            )
            mSet.connect(
                wclTextView.id, ConstraintSet.START,
                R.id.guidelineLeft, ConstraintSet.END, marginwcl2
            )
            mSet.applyTo(constraintAttach)

            val marginlat1 = getDimension(R.dimen.marginlat1).toInt()
            val marginlat2 = getDimension(R.dimen.marginlat2).toInt()
            // LAT has its top below guidelineTop and its end left of guidelineLeft.
            val latTextView = textViewList.first { it.id == HaystackParamIdsCXM2.CXM2_LAT.value }

            mSet.connect(
                latTextView.id, ConstraintSet.TOP, R.id.guidelineTop,
                ConstraintSet.BOTTOM, marginlat1
            )
            mSet.connect(
                latTextView.id, ConstraintSet.END, R.id.guidelineLeft,
                ConstraintSet.START, marginlat2
            )
            mSet.applyTo(constraintAttach)

            val marginrv11 = getDimension(R.dimen.marginrv11).toInt()
            val marginrv12 = getDimension(R.dimen.marginrv12).toInt()
            // RV1 has its bottom above guidelineTop and its end left of guidelineRight.
            val rv1TextView = textViewList.first { it.id == HaystackParamIdsCXM2.CXM2_RV1.value }

            mSet.connect(
                rv1TextView.id, ConstraintSet.BOTTOM, R.id.guidelineTop,
                ConstraintSet.TOP, marginrv11
            )
            mSet.connect(
                rv1TextView.id, ConstraintSet.END, R.id.guidelineRight,
                ConstraintSet.START, marginrv12
            )
            mSet.applyTo(constraintAttach)

            val margincdt1 = getDimension(R.dimen.margincdt1).toInt()
            val margincdt2 = getDimension(R.dimen.margincdt2).toInt()
            // CDT has its bottom above guidelineTop and its start right of guidelineRight.
            val cdtTextView = textViewList.first { it.id == HaystackParamIdsCXM2.CXM2_CDT.value }
            mSet.connect(
                cdtTextView.id,
                ConstraintSet.BOTTOM,
                R.id.guidelineTop,
                ConstraintSet.TOP,
                margincdt1
            )
            mSet.connect(
                cdtTextView.id,
                ConstraintSet.START,
                R.id.guidelineRight,
                ConstraintSet.END,
                margincdt2
            )
            mSet.applyTo(constraintAttach)

            val margincc1 = getDimension(R.dimen.margincc1).toInt()
            val margincc2 = getDimension(R.dimen.margincc2).toInt()
            // CC has its top below guidelineTop and its start right of guidelineRight.
            val ccTextView = textViewList.first { it.id == HaystackParamIdsCXM2.CXM2_CC.value }

            mSet.connect(
                ccTextView.id,
                ConstraintSet.TOP,
                R.id.guidelineTop,
                ConstraintSet.BOTTOM,
                margincc1
            )
            mSet.connect(
                ccTextView.id,
                ConstraintSet.START,
                R.id.guidelineRight,
                ConstraintSet.END,
                margincc2
            )
            // This is the last applyTo; each earlier applyTo already pushed the connections
            // recorded up to that point.
            mSet.applyTo(constraintAttach)
        } else {
            // The labels already exist for this type, so only their text is replaced.
            updateTextViews(systemFlowDiagramProps.haystackParamList.orEmpty(), constraintAttach)
        }
    }

    /**
     * Finds each label by the id it was built with and replaces only its text. A parameter with no
     * matching child is skipped, so an id that first appears between rebuilds is not shown until
     * the next rebuild.
     */
    private fun updateTextViews(
        haystackParamList: List<HaystackParamProps>,
        constraintAttach: ConstraintLayout
    ) {
        // The cast to TextView? throws ClassCastException if the id matches a child that is not a
        // TextView. A missing id gives null and is ignored.
        haystackParamList.forEach { haystackParamProps ->
            val currentTextView: TextView? =
                constraintAttach.getViewById(haystackParamProps.parameterId.toInt()) as TextView?
            if (currentTextView != null) {
                currentTextView.text = haystackParamProps.parameterValue
            }
        }
    }

    /**
     * Resources.getDimension returns the dimen scaled to pixels as a Float. For example, 8dp on a
     * screen with density 2.0 gives 16.0. Callers truncate it with toInt for margins and pass it
     * unchanged as a pixel text size.
     */
    private fun getDimension(valueID: Int): Float {
        return context.resources.getDimension(valueID)
    }

    /**
     * Builds the drawable resource name by prefixing type.value with ic_, so a value x resolves
     * the drawable named ic_x. Each diagram type passed here therefore needs a drawable with that
     * name; the name-to-id lookup is done by getDrawableId.
     */
    override fun fetchFlowDiagram(type: SystemFlowDiagramType): Int {
        return context.getDrawableId("ic_${type.value}")
    }
}
