/*
 * Holds one schedule switch row's values: a title, the enabled state, the chosen mode id and the
 * available modes. It is compared by value, not by identity.
 */
package com.welmevik.scheduling.props

import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.scheduling.schedulemode.props.OptionProps
import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions

class ScheduleSwitchItemProps(
    val title: String,
    var isEnabled: Boolean,
    var modeId: Int?,
    val availableModes: ArrayList<ScheduleModesResponse>?
) : OptionProps {

    override val name: String
        get() = TODO("Not yet implemented")
    override val option: ScheduleOptions
        get() = TODO("Not yet implemented")

    /**
     * Fixed at null, but still included in equals, hashCode and toString.
     */
    val error: String? = null

    /**
     * isEnabled and modeId are vars, so equality with another instance changes when either is
     * reassigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleSwitchItemProps) return false

        if (title != other.title) return false
        if (isEnabled != other.isEnabled) return false
        if (error != other.error) return false
        if (modeId != other.modeId) return false
        // ArrayList equality compares the two lists element by element in order. Two null lists
        // count as equal.
        if (availableModes != other.availableModes) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, using the usual 31 multiplier, with a
     * null field contributing 0. Equal objects therefore get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (modeId?.hashCode() ?: 0)
        result = 31 * result + (availableModes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScheduleSwitchItemProps(title=$title, isEnabled=$isEnabled, error=$error, modeId=$modeId, availableModes=$availableModes)"
    }
}
