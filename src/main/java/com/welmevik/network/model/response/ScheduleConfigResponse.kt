/*
 * Holds the schedule configuration that Gson parses from a server response. Boolean flags say
 * which schedule features are available. Integer fields cap the number of modes, events, vacations
 * and daily events, and give the number of weekly schedules. modeSettings carries the per-mode
 * configuration entries.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ScheduleModeConfig
import java.util.ArrayList

/**
 * Several JSON keys differ from the property names: for example, "minModesNumber" fills
 * minNumModes and "weeklySchedulesNumber" fills numWeekly. The annotation strings, not the
 * property names, set the wire format. modeSettings is a var, so the list can be replaced after
 * parsing.
 */
data class ScheduleConfigResponse(
    @SerializedName("allowEmpty") val allowEmpty: Boolean,
    @SerializedName("allowRename") val allowRename: Boolean,
    @SerializedName("allowUnscheduled") val allowUnscheduled: Boolean,
    @SerializedName("overrideAvailable") val overrideAvailable: Boolean,
    @SerializedName("vacationAvailable") val vacationAvailable: Boolean,
    @SerializedName("weeklyAvailable") val weeklyAvailable: Boolean,
    @SerializedName("weekFormatAvailable") val weekFormatAvailable: Boolean,
    @SerializedName("stopTimeAvailable") val stopTimeAvailable: Boolean,
    @SerializedName("eventDisableAvailable") val eventDisableAvailable: Boolean,
    @SerializedName("minModesNumber") val minNumModes: Int,
    @SerializedName("maxModesNumber") val maxNumModes: Int,
    @SerializedName("maxEventsNumber") val maxNumEvents: Int,
    @SerializedName("maxVacationsNumber") val maxNumVacations: Int,
    @SerializedName("weeklySchedulesNumber") val numWeekly: Int,
    @SerializedName("forceAllModeSettings") val forceAllModeSettings: Boolean,
    @SerializedName("modeSettings") var modeSettings: ArrayList<ScheduleModeConfig>,
    @SerializedName("vacationTimeAvailable") val vacationTimeAvailable: Boolean,
    @SerializedName("vacationDisableAvailable") val vacationDisableAvailable: Boolean,
    @SerializedName("namedVacations") val namedVacations: Boolean,
    @SerializedName("maxDailyEvents") val maxDailyEvents: Int
)
