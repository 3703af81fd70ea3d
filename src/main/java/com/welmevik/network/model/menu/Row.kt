/*
 * Holds one menu row as Gson builds it from JSON, with each annotated property read from the JSON
 * key named in its SerializedName. It groups a row's texts, value, options, visibility and enabled
 * flags, warning header, text and icon, and time or date values into one object.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

/**
 * The last three properties have no SerializedName, so Gson matches them by their Kotlin names.
 * Properties declared with var, such as metadata, options, type, value, regex and eventId, can be
 * reassigned after parsing, while the val properties stay fixed.
 */
data class Row (

    @SerializedName("data")
    val data: Data,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("enabledId")
    val enabledId: Long,
    @SerializedName("enabledInvert")
    val enabledInvert: Boolean,
    @SerializedName("filters")
    val filters: List<Any>,
    @SerializedName("metadata")
    var metadata: Metadata?,
    @SerializedName("options")
    var options: List<Option>?,
    @SerializedName("parameterId")
    val parameterId: Long,
    @SerializedName("text")
    val text: Text,
    @SerializedName("type")
    var type: RowType?,
    @SerializedName("value")
    var value: Value,
    @SerializedName("visible")
    val visible: Boolean,
    @SerializedName("visibleId")
    val visibleId: Long,
    @SerializedName("visibleInvert")
    val visibleInvert: Boolean,
    @SerializedName("warnHeader")
    val warnHeader: Text,
    @SerializedName("warnIcon")
    val warnIcon: String,
    @SerializedName("isNumeric")
    var isNumeric: Boolean?,
    @SerializedName("regex")
    var regex: String?,
    @SerializedName("inputHelper")
    var inputHelper: String?,
    @SerializedName("warnText")
    val warnText: Text,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("timeIsRelative")
    val timeIsRelative: Boolean?,
    @SerializedName("timeValue")
    val timeValue: TimeValue?,
    @SerializedName("dateValue")
    val dateValue: DateValue?,
    @SerializedName("eventId")
    var eventId: Long?,
    @SerializedName("number")
    val number: String,
    @SerializedName("hideCloud")
    val hideCloud: Boolean?,
    @SerializedName("hideLocal")
    val hideLocal: Boolean?,
    @SerializedName("hideNonPro")
    val hideNonPro: Boolean?,
    val menuPrio: String,
    val haystackRefresh: Boolean,
    var manufacturer: String? = null,
)
