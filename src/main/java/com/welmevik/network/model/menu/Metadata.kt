package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ParameterEnumValues

/**
 * Http response data class for content type "metadata".
 *
 * @param isWritable                Define if parameter is writable.
 * @param modbusRegisterID          Modbus register identifier.
 * @param modbusRegisterType        Modbus register type.
 * @param stringDefaultValue        Default value for string parameters.
 * @param type                      String descriptor of entity type.
 * @param variableId                Identifier of the variable for this parameter.
 * @param variableType              Variable data type of cached value.
 * @param intDefaultValue           Default value for integer parameters.
 * @param decimal                   Number of decimals to display for value.
 * @param divisor                   Divisor applied to the cached value.
 * @param enumValues                Optional enumeration value descriptions for this item.
 * @param change                    Changeable amount of value.
 * @param maxValue                  Maximum value of parameter (integer parameter).
 * @param minValue                  Minimum value of parameter (integer parameter).
 * @param shortUnit                 Display-friendly unit string.
 * @param unit                      Unit for integer parameters.
 * @param variableSize              Variable data size of cached value.
 * @param originalUnit              Used to store the original unit of the parameter.
 * @param scaleValue                Used to store the scale value of the parameter.
 */
data class Metadata(
    @SerializedName("change") var change: Int = 1,
    @SerializedName("decimal") var decimal: Long = 0L,
    @SerializedName("divisor") var divisor: Int = 1,
    @SerializedName("intDefaultValue") var intDefaultValue: Long = 0L,
    @SerializedName("isWritable") val isWritable: Boolean = false,
    @SerializedName("maxValue") var maxValue: Int = 0,
    @SerializedName("minValue") var minValue: Int = 0,
    @SerializedName("modbusRegisterID") val modbusRegisterID: Long = 0L,
    @SerializedName("modbusRegisterType") val modbusRegisterType: String = "",
    @SerializedName("shortUnit") var shortUnit: String = "",
    @SerializedName("stringDefaultValue") val stringDefaultValue: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("unit") var unit: String = "",
    @SerializedName("variableId") val variableId: Long = 0L,
    @SerializedName("variableSize") var variableSize: String = "",
    @SerializedName("variableType") val variableType: VariableType?,
    @SerializedName("enumValues") var enumValues: List<ParameterEnumValues>? = null,
    var originalUnit: String? = "",
    var scaleValue:Float? = null
)
