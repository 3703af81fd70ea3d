/*
 * Turns a numeric parameter into display text. The raw integer is first checked by the injected
 * formatter. It is then either formatted as a decimal with a divisor and rounding or divided as a
 * whole number, and a valid result gets its unit appended. calculateMetadata reads mItem, so mItem
 * must be assigned before it runs.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.formatting.IParameterValueFormatter
import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.devicemenusystem.databinding.ItemInfoParameterBinding
import com.welmevik.devicemenusystem.props.InfoParameterProps
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

// Dash shown for values that cannot be formatted.
private const val INVALID_VALUE = "\u2013"

class InfoParameterViewHolder constructor(val binding: ItemInfoParameterBinding) :
    RecyclerView.ViewHolder(binding.root),KodeinAware {
    override val kodein: Kodein by binding.root.kodein()

    internal val dateUtil: IDateUtil by instance<IDateUtil>()
    private val parameterValueFormatter: IParameterValueFormatter by instance<IParameterValueFormatter>()
    /**
     * Reading this before it is assigned makes Kotlin throw UninitializedPropertyAccessException.
     */
    lateinit var mItem: InfoParameterProps

    fun calculateMetadata() {
        with(parameterValueFormatter) {
            val finalValue = formatParameterValue(mItem.integerValue.toString())
            // A raw value the formatter rejects shows only the dash, skipping division and unit.
            if (finalValue == INVALID_VALUE) {
                binding.dateProps.text = finalValue
            } else {
                var paramValueString:String
                if (mItem.isDecimal) {
                    paramValueString = formatInfoParameterValue(mItem.integerValue.toDouble(), mItem.divisor)
                    if (paramValueString != INVALID_VALUE) {
                        // Rounding is applied only to a value the decimal formatter accepted.
                        paramValueString = roundOffDecimal(mItem.decimal, paramValueString)
                    }
                } else {
                    var finalValueStr = "–"
                    try {
                        // With integer operands, 1234 / 100 gives "12"; a zero divisor throws
                        // ArithmeticException and leaves the dash text in place.
                        finalValueStr = (mItem.integerValue / mItem.divisor).toString()
                    } catch (ignore: ArithmeticException) {
                    }
                    paramValueString = finalValueStr
                }
                var modifiedParamValue = paramValueString
                // The unit is appended only to a valid value, so "12" with unit "kg" becomes
                // "12kg".
                if (modifiedParamValue != INVALID_VALUE) {
                    modifiedParamValue = StringBuilder().append(modifiedParamValue).append(mItem.unit).toString()
                }
                binding.dateProps.text = modifiedParamValue
            }
        }
    }
}
