/*
 * Parcelable mode id paired with a changeable display name.
 */
package com.welmevik.scheduling.schedulemode.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModeType(val modeId: Int, var displayName: String) : Parcelable {
    /**
     * Leaves displayName empty until it is assigned.
     */
    constructor(modeId: Int) : this(modeId, "")
}
