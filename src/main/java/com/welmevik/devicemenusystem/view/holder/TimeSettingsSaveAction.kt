/*
 * Runs as the callback that the time row passes to the access checker. It checks edit rights and
 * subscription, turns the picker's hour and minute into seconds, and submits the value only when
 * it has changed. The analytics block afterwards runs on every path, including the no-access and
 * no-subscription ones. All of its values are read from the holder and the props.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.preference.PreferenceManager

import com.welmevik.devicemenusystem.props.TimeSettingsProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.menu.RowType

import featureflags.appanalytics.AppAnalyticsType

class TimeSettingsSaveAction(
    private val holder: TimeSettingsViewHolder,
    private val props: TimeSettingsProps,
    private val listener: IClickListener
) : () -> Unit {
    override fun invoke() {
        if (!holder.canEdit)
            listener.showNoAccess()
        else if (!holder.hasSubscription && listener.isNibeBrand())
            listener.showNoSubscription()
        else {
            val hr = holder.binding.timePicker.hour
            val min = holder.binding.timePicker.minute
            // dateUtil converts both parts to seconds, and their sum is what gets compared with
            // props.time and sent.
            val time = holder.dateUtil.convertHoursToSeconds(hr) +
                    holder.dateUtil.convertMinutesToSeconds(min)
            // An unchanged time is not sent, so closing the picker without moving it produces no
            // update.
            if (props.time != time)
                listener.onOptionsSelected(props.parameterId, time, "", false)
        }

        val analyticType = holder.appAnalyticManager.getAnalyticType()
        val environment = PreferenceManager.getDefaultSharedPreferences(holder.context)
            .getString("environment_type_key", "")!!
        // Events are sent automatically on production, elsewhere only when explicitly enabled
        if ((analyticType == AppAnalyticsType.AUTOMATIC.index
                    && environment == EnvironmentType.PRODUCTION.environmentName)
            || (analyticType == AppAnalyticsType.ENABLE.index
                    && environment != EnvironmentType.PRODUCTION.environmentName)
        ) {
            // The map is typed with nullable values, so the manager results can be stored without
            // null checks.
            val map = hashMapOf<String, String?>()
            map["Language"] = holder.localeManager.getCurrentLocale(holder.context)
            map["Environment"] = environment
            map["Brand ID"] = holder.userManager.getSystemBrand()
            map["Menu ID"] = holder.menuId.toString()
            map["Menu Number"] = holder.viewModel.menuNumber.value.toString()
            map["Menu Name"] = holder.viewModel.screenTitle.toString()
            map["Parameter ID"] = props.parameterId.toString()
            map["Parameter Name"] = props.text
            map["Parameter Type"] = RowType.TIME_SETTINGS.value
            holder.appCenterAnalyticsActionHandler.handleAppCenterEvent(
                "Device Menu Setting",
                map
            )
        }
    }
}
