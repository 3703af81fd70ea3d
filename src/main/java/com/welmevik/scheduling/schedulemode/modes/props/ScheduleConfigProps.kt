/*
 * Carries a schedule's capability flags and count limits together with its list of mode setting
 * definitions, and moves them across an Android Parcel. writeToParcel writes the booleans as 0/1
 * ints, then the counts, then the settings as a size followed by each element, and finally three
 * more flags. createFromParcel reads that same sequence and passes the values to the constructor
 * by position. The wire order puts maxDailyEvents right after numWeekly, while the constructor
 * takes it last. Any new field therefore has to be placed consistently in the write, the read and
 * the constructor call. modeISettings is a var ArrayList, so the list can be replaced or changed
 * after construction.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

/**
 * As a data class it keeps a generated equals over every constructor property, while hashCode and
 * toString are the hand-written overrides below. The generated equals compares modeISettings with
 * ArrayList.equals, element by element.
 */
data class ScheduleConfigProps(
    val allowEmpty: Boolean,
    val allowRename: Boolean,
    val allowUnscheduled: Boolean,
    val overrideAvailable: Boolean,
    val vacationAvailable: Boolean,
    val weeklyAvailable: Boolean,
    val weekFormatAvailable: Boolean,
    val stopTimeAvailable: Boolean,
    val eventDisableAvailable: Boolean,
    val minNumModes: Int,
    val maxNumModes: Int,
    val maxNumEvents: Int,
    val maxNumVacations: Int,
    val numWeekly: Int,
    val forceAllModeSettings: Boolean,
    var modeISettings: ArrayList<ISettingDetail>,
    val vacationTimeAvailable : Boolean,
    val vacationDisableAvailable : Boolean,
    val namedVacations : Boolean,
    val maxDailyEvents: Int

) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    // maxDailyEvents is the last constructor parameter but is hashed and printed right after numWeekly
    override fun hashCode(): Int {
        // Folds each field in with a multiplier of 31. modeISettings is hashed by its contents, so
        // adding to or removing from the list changes the result.
        var result = allowEmpty.hashCode()
        result = 31 * result + allowRename.hashCode()
        result = 31 * result + allowUnscheduled.hashCode()
        result = 31 * result + overrideAvailable.hashCode()
        result = 31 * result + vacationAvailable.hashCode()
        result = 31 * result + weeklyAvailable.hashCode()
        result = 31 * result + weekFormatAvailable.hashCode()
        result = 31 * result + stopTimeAvailable.hashCode()
        result = 31 * result + eventDisableAvailable.hashCode()
        result = 31 * result + minNumModes.hashCode()
        result = 31 * result + maxNumModes.hashCode()
        result = 31 * result + maxNumEvents.hashCode()
        result = 31 * result + maxNumVacations.hashCode()
        result = 31 * result + numWeekly.hashCode()
        result = 31 * result + maxDailyEvents.hashCode()
        result = 31 * result + forceAllModeSettings.hashCode()
        result = 31 * result + modeISettings.hashCode()
        result = 31 * result + vacationTimeAvailable.hashCode()
        result = 31 * result + vacationDisableAvailable.hashCode()
        result = 31 * result + namedVacations.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScheduleConfigProps(allowEmpty=$allowEmpty, allowRename=$allowRename, " +
            "allowUnscheduled=$allowUnscheduled, overrideAvailable=$overrideAvailable, " +
            "vacationAvailable=$vacationAvailable, weeklyAvailable=$weeklyAvailable, " +
            "weekFormatAvailable=$weekFormatAvailable, stopTimeAvailable=$stopTimeAvailable, " +
            "eventDisableAvailable=$eventDisableAvailable, minNumModes=$minNumModes, maxNumModes=$maxNumModes, " +
            "maxNumEvents=$maxNumEvents, maxNumVacations=$maxNumVacations, numWeekly=$numWeekly, " +
            "maxDailyEvents=$maxDailyEvents, forceAllModeSettings=$forceAllModeSettings, " +
            "modeISettings=$modeISettings, vacationTimeAvailable=$vacationTimeAvailable, " +
            "vacationDisableAvailable=$vacationDisableAvailable, namedVacations=$namedVacations)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowEmpty) 1 else 0)
        parcel.writeInt(if (allowRename) 1 else 0)
        parcel.writeInt(if (allowUnscheduled) 1 else 0)
        parcel.writeInt(if (overrideAvailable) 1 else 0)
        parcel.writeInt(if (vacationAvailable) 1 else 0)
        parcel.writeInt(if (weeklyAvailable) 1 else 0)
        parcel.writeInt(if (weekFormatAvailable) 1 else 0)
        parcel.writeInt(if (stopTimeAvailable) 1 else 0)
        parcel.writeInt(if (eventDisableAvailable) 1 else 0)
        parcel.writeInt(minNumModes)
        parcel.writeInt(maxNumModes)
        parcel.writeInt(maxNumEvents)
        parcel.writeInt(maxNumVacations)
        parcel.writeInt(numWeekly)
        // The write sits in the slot right after numWeekly, so createFromParcel must read it at
        // that same position, not at the end.
        parcel.writeInt(maxDailyEvents)
        parcel.writeInt(if (forceAllModeSettings) 1 else 0)
        // The count goes first so the reader knows how many elements follow. writeParcelable also
        // records each element's class name, which readParcelable needs to rebuild the right
        // ISettingDetail type.
        parcel.writeInt(modeISettings.size)
        modeISettings.forEach { modeISetting ->
            parcel.writeParcelable(modeISetting, flags)
        }
        parcel.writeInt(if (vacationTimeAvailable) 1 else 0)
        parcel.writeInt(if (vacationDisableAvailable) 1 else 0)
        parcel.writeInt(if (namedVacations) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleConfigProps> {
        override fun createFromParcel(parcel: Parcel): ScheduleConfigProps {
            val allowEmpty = parcel.readInt() != 0
            val allowRename = parcel.readInt() != 0
            val allowUnscheduled = parcel.readInt() != 0
            val overrideAvailable = parcel.readInt() != 0
            val vacationAvailable = parcel.readInt() != 0
            val weeklyAvailable = parcel.readInt() != 0
            val weekFormatAvailable = parcel.readInt() != 0
            val stopTimeAvailable = parcel.readInt() != 0
            val eventDisableAvailable = parcel.readInt() != 0
            val minNumModes = parcel.readInt()
            val maxNumModes = parcel.readInt()
            val maxNumEvents = parcel.readInt()
            val maxNumVacations = parcel.readInt()
            val numWeekly = parcel.readInt()
            val maxDailyEvents = parcel.readInt()
            val forceAllModeSettings = parcel.readInt() != 0
            val size = parcel.readInt()
            // The list is presized to the count that was read. A count of 0 leaves the list empty
            // and skips the loop.
            val modeISettings = ArrayList<ISettingDetail>(size)
            repeat(size) {
                // This class's class loader resolves each element's recorded class. The !! throws
                // if readParcelable returns null.
                modeISettings.add(parcel.readParcelable(ScheduleConfigProps::class.java.classLoader)!!)
            }
            val vacationTimeAvailable = parcel.readInt() != 0
            val vacationDisableAvailable = parcel.readInt() != 0
            val namedVacations = parcel.readInt() != 0

            // Arguments are positional, so maxDailyEvents goes last here to match the constructor
            // rather than the read order.
            return ScheduleConfigProps(
                allowEmpty,
                allowRename,
                allowUnscheduled,
                overrideAvailable,
                vacationAvailable,
                weeklyAvailable,
                weekFormatAvailable,
                stopTimeAvailable,
                eventDisableAvailable,
                minNumModes,
                maxNumModes,
                maxNumEvents,
                maxNumVacations,
                numWeekly,
                forceAllModeSettings,
                modeISettings,
                vacationTimeAvailable,
                vacationDisableAvailable,
                namedVacations,
                maxDailyEvents
            )
        }

        /**
         * Parcelable.Creator requires this for typed arrays; every entry starts as null.
         */
        override fun newArray(size: Int): Array<ScheduleConfigProps?> {
            return arrayOfNulls(size)
        }
    }
}
