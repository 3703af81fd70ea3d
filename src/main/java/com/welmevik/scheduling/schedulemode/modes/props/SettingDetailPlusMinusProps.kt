/*
 * Models a numeric setting that steps between a minimum and a maximum, with a scale and a decimal
 * count used for display. It can also list enum options whose values are shown by name instead.
 * setDisplayValue turns a raw value string into mPlusMinusDisplay and notifies data binding
 * through BaseObservable. The Parcel form writes the fields in constructor order. The optional
 * option list goes last, behind a 0 or 1 presence marker.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import kotlin.math.roundToInt

/**
 * As a data class, its equals, hashCode and copy cover only the constructor properties, so
 * mPlusMinusDisplay is not part of them.
 */
data class SettingDetailPlusMinusProps(
    val settingId: Int,
    var unit: String,
    val name: String,
    val defaultValue: Int,
    val minValue: Int,
    val maxValue: Int,
    val stepValue: Int,
    val scaleValue: Double,
    val decimalNumber: Int,
    var mValue : Int,
    var isExpanded: Boolean = false,
    var imageRotation: Int = 0,
    val enumValue: List<SettingDetailOptionProps>? = null,
) : BaseObservable(), ISettingDetail, Parcelable {
    /**
     * Starts as the raw unscaled mValue and stays that way until setDisplayValue is called.
     */
    var mPlusMinusDisplay = "$mValue"

    fun setDisplayValue(value: String){
        // When one scaled step is at least 1, the scaled value is rounded to a whole number. For
        // example, step 10 and scale 0.5 turn "7" into 3.5, which rounds to "4". Otherwise the
        // fraction is kept: step 5 and scale 0.1 turn "25" into "2.5". A non-numeric string throws
        // here.
        val step = if (stepValue.toDouble() * scaleValue >= 1.0) {
            roundOffDecimal(decimalNumber, (value.toDouble() * scaleValue).roundToInt().toString())
        } else {
            roundOffDecimal(decimalNumber, (value.toDouble() * scaleValue).toString())
        }
        // A matching enum option is shown by its name, without unit
        val option = enumValue?.find { it.value.toString() == value }
        if (option != null) {
            mPlusMinusDisplay = option.name ?: step
            // Clearing the unit lasts: a later call with a non-option value leaves it empty.
            unit = ""
        } else {
            mPlusMinusDisplay = step
        }
        notifyPropertyChanged(BR.displayValue)
    }

    @get:Bindable
    override var rotation: Int
        get() = imageRotation
        set(rotation) {
            this.imageRotation = rotation
        }

    @get:Bindable
    override var settingVisibility: Boolean
        get() = isExpanded
        set(isExpanded) {
            this.isExpanded = isExpanded
        }

    companion object CREATOR : Parcelable.Creator<SettingDetailPlusMinusProps> {
        override fun createFromParcel(parcel: Parcel): SettingDetailPlusMinusProps {
            // The reads follow writeToParcel's order field by field; unit and name must have been
            // written non-null.
            return SettingDetailPlusMinusProps(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<SettingDetailOptionProps>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(SettingDetailOptionProps.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SettingDetailPlusMinusProps?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(settingId)
            writeString(unit)
            writeString(name)
            writeInt(defaultValue)
            writeInt(minValue)
            writeInt(maxValue)
            writeInt(stepValue)
            writeDouble(scaleValue)
            writeInt(decimalNumber)
            writeInt(mValue)
            writeInt(if (isExpanded) 1 else 0)
            writeInt(imageRotation)
            // The presence marker keeps a null list apart from an empty one; the reader above
            // depends on it.
            if (enumValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(enumValue.size)
                enumValue.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

}
