/*
 * Holds one slider setting's bounds, scaling and current position as an observable, parcelable
 * view model. rotation and settingVisibility expose the expand arrow's angle and the expanded flag
 * to data binding through backing fields. setDisplayValue turns a raw slider value into
 * mSeekDisplay, preferring the name of a matching enum option, and notifies binding. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, with the option
 * list stored as a presence flag, a count, then each option.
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

data class SettingDetailSliderProps(val settingId: Int, var unit: String, val name: String, val defaultValue: Int, val minValue: Int, val maxValue: Int, val stepValue: Int, val scaleValue: Double, val decimalNumber: Int, var mSeekValue: Int, var isExpanded: Boolean, private var imageRotation : Int, val enumValue: List<SettingDetailOptionProps>?) : BaseObservable(), Parcelable,  ISettingDetail {

  @get:Bindable
  override // ISettingDetail
  var rotation : Int
    get() = imageRotation
    set(value) {
      imageRotation = value
    }

    @get:Bindable
  override // ISettingDetail
  var settingVisibility: Boolean
    get() = isExpanded
    set(value) {
      isExpanded = value
    }

  /**
   * Reads must match writeToParcel in order and type, because any shift misaligns every later
   * field; the casts to String throw if a null unit or name was written.
   */
  constructor(parcel: Parcel) : this(
          parcel.readInt(),
          parcel.readString() as String,
          parcel.readString() as String,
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
              // A zero marker restores null rather than an empty list, so null and empty option
              // lists stay distinct after a round trip.
              null
          } else {
              // Options are stored as a count followed by the bare entries
              val size = parcel.readInt()
              val list = ArrayList<SettingDetailOptionProps>(size)
              for (index in 0 until size) {
                  list.add(SettingDetailOptionProps.CREATOR.createFromParcel(parcel))
              }
              list
          }
  ) {
  }

  /**
   * Set once from mSeekValue at construction; after that only setDisplayValue changes it, not
   * later writes to mSeekValue.
   */
  var mSeekDisplay: String = mSeekValue.toString()

  fun setDisplayValue(value: String) {
    // Example: stepValue 5 and scaleValue 0.5 give 2.5, which is at least 1, so "7" scales to 3.5
    // and rounds to 4. With stepValue 1 and scaleValue 0.1 the product is below 1, so "7" keeps
    // its fraction, about 0.7, before roundOffDecimal formats it with decimalNumber.
    var newValue: String = if (stepValue.toDouble()*scaleValue >= 1) {
      roundOffDecimal(decimalNumber, (value.toDouble()*scaleValue).roundToInt().toString())
    } else {
      roundOffDecimal(decimalNumber, (value.toDouble()*scaleValue).toString())
    }
    enumValue?.let {
      // The match uses the raw, unscaled input string, not the scaled text.
      val option = it.firstOrNull { it.value.toString() == value }
      if (option != null) {
        newValue = option.name ?: newValue
        // unit is cleared on the object itself, so it stays empty for later values that match no
        // option.
        unit = ""
      }
    }
    mSeekDisplay = newValue
    notifyPropertyChanged(BR.displayValue)
  }

  override // ISettingDetail
  fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(settingId)
    parcel.writeString(unit)
    parcel.writeString(name)
    parcel.writeInt(defaultValue)
    parcel.writeInt(minValue)
    parcel.writeInt(maxValue)
    parcel.writeInt(stepValue)
    parcel.writeDouble(scaleValue)
    parcel.writeInt(decimalNumber)
    parcel.writeInt(mSeekValue)
    parcel.writeInt(if (isExpanded) 1 else 0)
    parcel.writeInt(imageRotation)
    if (enumValue == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(enumValue.size)
      for (option in enumValue) {
        option.writeToParcel(parcel, flags)
      }
    }
  }

  override // ISettingDetail
  fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SettingDetailSliderProps> {
      override fun createFromParcel(parcel: Parcel): SettingDetailSliderProps {
        return SettingDetailSliderProps(parcel)
      }

      override fun newArray(size: Int): Array<SettingDetailSliderProps?> {
        return arrayOfNulls(size)
      }
    }
  }
}
