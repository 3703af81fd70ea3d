package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

/**
 * Enum class representing different types of rows (RowType) with corresponding values and ordering.
 *
 * Each RowType is annotated with `@SerializedName` to specify the JSON property name during
 * (de)serialization, along with an associated value and order.
 *
 * @property value The value associated with the RowType, matching its JSON property name.
 * @property order The order associated with the RowType; defaults to the undefined order.
 */
enum class RowType(val value: String, val order: Int = RowTypeOrder.UNDEFINED_ORDER.value) {

    /** Represents an option group row type. */
    @SerializedName("uioptiongroup")
    OPTIONS_GROUP("uioptiongroup", RowTypeOrder.OPTION_GROUP_ORDER.value),

    /** Represents a dropdown row type. */
    @SerializedName("uidropdown")
    DROPDOWN("uidropdown", RowTypeOrder.OPTION_GROUP_ORDER.value),

    /** Represents a long text row type. */
    @SerializedName("uilongtext")
    LONG_TEXT("uilongtext"),

    /** Represents a boolean row type. */
    @SerializedName("uiboolean")
    BOOLEAN("uiboolean", RowTypeOrder.TOGGLE_ORDER.value),

    /** Represents a link row type. */
    @SerializedName("uilink")
    LINK("uilink", RowTypeOrder.LINK_ORDER.value),

    /** Represents a text settings row type. */
    @SerializedName("uitextsetting")
    TEXT_SETTINGS("uitextsetting"),

    /** Represents a numerical row type. */
    @SerializedName("uinumerical")
    NUMERICAL("uinumerical", RowTypeOrder.NUMERICAL_VALUE_ORDER.value),

    /** Represents a header row type. */
    @SerializedName("uiheader")
    HEADER("uiheader"),

    /** Represents a info parameter row type. */
    @SerializedName("uiinfoparameter")
    INFO_PARAMETER("uiinfoparameter"),

    /** Represents a time settings row type. */
    @SerializedName("uitimesetting")
    TIME_SETTINGS("uitimesetting"),

    /** Represents a info countdown row type. */
    @SerializedName("uiinfocountdown")
    INFO_COUNTDOWN("uiinfocountdown"),

    /** Represents a info text row type. */
    @SerializedName("uiinfotext")
    INFO_TEXT("uiinfotext"),

    /** Represents an event row type. */
    @SerializedName("uievent")
    EVENT("uievent", RowTypeOrder.EVENT_ORDER.value),

    /** Represents a chart row type. */
    @SerializedName("uichart")
    CHART("uichart"),

    /** Represents a chart int series row type. */
    @SerializedName("uichartintseries")
    CHART_INT_SERIES("uichartintseries"),

    /** Represents a chart string series row type. */
    @SerializedName("uichartstringseries")
    CHART_STRING_SERIES("uichartstringseries"),

    /** Represents a date settings row type. */
    @SerializedName("uidatesetting")
    DATE_SETTINGS("uidatesetting"),

    /** Represents an action row type. */
    @SerializedName("uiaction")
    ACTION("uiaction"),

    /** Represents a filter row type. */
    @SerializedName("uifilter")
    FILTER("uifilter"),

    /** Represents a menu row type. */
    @SerializedName("uimenu")
    MENU("uimenu"),

    /** Represents a menu chain row type. */
    @SerializedName("uimenuchain")
    MENU_CHAIN("uimenuchain"),

    /** Represents a menu row. */
    @SerializedName("uimenurow")
    MENU_ROW("uimenurow"),

    /** Represents an option row type. */
    @SerializedName("uioption")
    OPTIONS("uioption"),

    /** Represents a setting row type. */
    @SerializedName("uisetting")
    SETTINGS("uisetting"),

    /** Represents a time row type. */
    @SerializedName("uitime")
    TIME("uitime"),

    /** Represents a slider row type. */
    @SerializedName("uislider")
    SLIDER("uislider"),
    ;

}
