/*
 * Parcelable contract for items with mutable setting visibility and an integer rotation.
 */
package com.welmevik.scheduling.schedulemode.utils

import android.os.Parcelable

interface ISettingDetail : Parcelable {

    var settingVisibility: Boolean

    var rotation : Int
}
