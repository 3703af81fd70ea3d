/*
 * Holds one on/off setting's current and default values plus its expand state as an observable,
 * parcelable view model for data binding. rotation and settingVisibility forward to imageRotation
 * and isExpanded. The Parcel constructor reads fields in the order writeToParcel writes them. The
 * nullable mToggleValue is stored as a 0 or 1 marker, followed by the value only when it is
 * present.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

class SettingDetailToggleProps(val settingId: Int, var mToggleValue: Int?, val defaultValue: Int, val name: String, var isToggled: Boolean, var isExpanded: Boolean, private var imageRotation: Int) : BaseObservable(), Parcelable, ISettingDetail {
  @get:Bindable
  override // ISettingDetail
  var rotation: Int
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

  constructor(parcel: Parcel) : this(
          parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt()
  )
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeInt(settingId)
    // Null marker first, then the value only when present
    val toggleValue = mToggleValue
    if (toggleValue == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(toggleValue)
    }
    writeInt(defaultValue)
    writeString(name)
    writeInt(if (isToggled) 1 else 0)
    writeInt(if (isExpanded) 1 else 0)
    writeInt(imageRotation)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SettingDetailToggleProps> = object : Parcelable.Creator<SettingDetailToggleProps> {
      override fun createFromParcel(parcel: Parcel): SettingDetailToggleProps {
        return SettingDetailToggleProps(parcel)
      }

      override fun newArray(size: Int): Array<SettingDetailToggleProps?> {
        return arrayOfNulls(size)
      }
    }
  }
}
