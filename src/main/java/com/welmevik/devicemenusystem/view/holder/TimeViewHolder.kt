/*
 * Shows one time-valued device menu row in a RecyclerView and lets the user change it with a
 * CustomTimePicker. bind fills the row from MenuTimeProps, wires the row click to open the picker,
 * and builds a new picker whose step sizes come from props.stepVal. The picker callback writes its
 * result into the value text. After the demo-access check passes, that text is parsed back into
 * seconds and sent through the IClickListener when it differs from props.time and the group is
 * online. Each accepted action may also post an analytics event, depending on the analytics
 * setting and the saved environment.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import android.text.format.DateFormat
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.timepicker.CustomTimePicker
import com.welmevik.devicemenusystem.databinding.MenuItemTimeBinding
import com.welmevik.devicemenusystem.props.MenuTimeProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.menu.RowType
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Constructor values carry per-list state: canEdit and hasSubscription decide which listener
 * callback an accepted action reaches, and menuId and viewModel only feed the analytics fields.
 */
class TimeViewHolder constructor(private val binding: MenuItemTimeBinding,
                                 private val listener: IClickListener,
                                 private val canEdit: Boolean,
                                 private val hasSubscription: Boolean,
                                 private val dateUtil: IDateUtil,
                                 private val groupManager: IGroupPrefManager,
                                 private val fragmentManager: FragmentManager,
                                 private val context: Context,
                                 private val viewModel: DeviceMenuViewModel,
                                 private val menuId: Long)
    : KodeinAware, RecyclerView.ViewHolder(binding.root) {
    /**
     * The services below are resolved lazily through this Kodein, taken from the row view's
     * context, so each is looked up on first use rather than when the holder is constructed.
     */
    override val kodein: Kodein by kodein(binding.root.context)
    private val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler by instance()
    private val localeManager: ILocaleManager by instance()
    private val userManager: IUserManager by instance()
    private val appAnalyticManager: IAppAnalyticsManager by instance()

    /**
     * Rebuilt on every bind, so a recycled holder opens the picker for its current row. The click
     * listener reads it at click time, after bind has finished assigning it.
     */
    private lateinit var timePicker: CustomTimePicker
    /**
     * Both are set in bind and read later by the picker callback, so they always hold the step of
     * the row most recently bound.
     */
    private var timePickerInterval = 1
    private var remainder = 0

    /**
     * This func binds viewholder with properties here.
     * @param props MenuTimeProps
     */
    fun bind(props: MenuTimeProps,demoAccessChecker: IAccessChecker) {
        binding.props = props
        // Clicks are wired only when the row is enabled and the group's online LiveData is true.
        if (props.enabled && groupManager.online.value == true) {
            binding.rootLayout.setOnClickListener {
                timePicker.show(fragmentManager, "time_picker")
                // The picker is shown before the access check runs. This callback reads the value
                // text as it is at that moment, not a value picked afterwards.
                demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.DEVICE_SETTINGS, FeatureAccessType.ACCESS_FULL, {
                    if(!canEdit) {
                        listener.showNoAccess()
                    } else if (!hasSubscription && listener.isNibeBrand()) {
                        listener.showNoSubscription()
                    } else {
                        val hours: Int
                        val minutes: Int
                        val seconds: Int
                        // In 12-hour mode the text is split on the space to drop the AM/PM marker,
                        // and PM hours other than 12 get 12 added, so "3:15 PM" parses to 15 h, 15
                        // min, 0 s.
                        if (!DateFormat.is24HourFormat(context)) {
                            val time = binding.valueTextView.text.toString().split(" ")[0]
                            val timeString = time.split(":")
                            hours = timeString[0].toInt().let {
                                if (it != 12 && binding.valueTextView.text.contains("PM")) {
                                    it + 12
                                } else it
                            }
                            minutes = timeString[1].toInt()
                            // Seconds are read only when the text has three colon parts, so
                            // "15:15" yields 0 seconds while "15:15:30" yields 30.
                            seconds = if (timeString.size == 3) {
                                time.split(":")[2].toInt()
                            } else {
                                0
                            }
                        } else {
                            val time = binding.valueTextView.text.toString()
                            val timeString = time.split(":")
                            hours = timeString[0].toInt()
                            minutes = timeString[1].toInt()
                            seconds = if (timeString.size == 3) {
                                time.split(":")[2].toInt()
                            } else {
                                0
                            }
                        }
                        val valueInSeconds = dateUtil.convertHoursToSeconds(hours) +
                                dateUtil.convertMinutesToSeconds(minutes) + seconds
                        // Nothing is sent when the parsed value equals the stored one, or when the
                        // group went offline after the listener was wired.
                        if (props.time != valueInSeconds && groupManager.online.value == true) {
                            listener.onOptionsSelected(props.parameterId, valueInSeconds, "", false)
                        }
                    }
                    // The event is posted for AUTOMATIC in the production environment or ENABLE in
                    // any other environment. Every other combination skips it.
                    val analyticsType = appAnalyticManager.getAnalyticType()
                    val savedEnvironment = PreferenceManager.getDefaultSharedPreferences(context).getString(
                        "environment_type_key", "")!!
                    if ((analyticsType == AppAnalyticsType.AUTOMATIC.index &&
                                savedEnvironment==EnvironmentType.PRODUCTION.environmentName) ||
                        (analyticsType == AppAnalyticsType.ENABLE.index &&
                                savedEnvironment!=EnvironmentType.PRODUCTION.environmentName)) {
                        val hashMap = hashMapOf<String, String>()
                        hashMap["Language"] = localeManager.getCurrentLocale(context)
                        hashMap["Environment"] = savedEnvironment
                        hashMap["Brand ID"] = userManager.getSystemBrand()
                        hashMap["Menu ID"] = menuId.toString()
                        hashMap["Menu Number"] = viewModel.menuNumber.value.toString()
                        hashMap["Menu Name"] = viewModel.screenTitle.toString()
                        hashMap["Parameter ID"] = props.parameterId.toString()
                        hashMap["Parameter Name"] = props.text
                        hashMap["Parameter Type"] = RowType.TIME.value
                        appCenterAnalyticsActionHandler.handleAppCenterEvent("Device Menu Setting", hashMap)
                    }
                })
            }
        } else {
            // Clears any listener left over from a previous row, since holders are reused for
            // other rows.
            binding.rootLayout.setOnClickListener(null)
        }

        // A step divisible by 60 becomes a minute step; otherwise its seconds part is used.
        // stepVal 300 gives interval 5 and remainder 0, stepVal 15 gives 15 and 15, and stepVal 90
        // gives 30 and 30.
        timePickerInterval = if (props.stepVal.rem(60) == 0) {
            props.stepVal / 60
        } else {
            props.stepVal.rem(60)
        }
        remainder = props.stepVal.rem(60)

        val (hours, minutes, seconds) = dateUtil.convertSecondsToDayHoursMinuteSecond(props.time.toLong())
        // With a whole-minute step only minutes are editable. With any seconds part, hours and
        // seconds are editable and minutes are not.
        val isHoursEditable = remainder != 0
        val isMinutesEditable = remainder == 0
        val isSecondsEditable = remainder != 0

        val timeString = dateUtil.getFormattedTime(hours, minutes, seconds, !DateFormat.is24HourFormat(context))
        binding.valueTextView.text = timeString

        // Columns that are not editable get 1 as their step argument. stepVal 300 passes 5 and 1
        // with hours fixed, while stepVal 15 passes 1 and 15 with hours editable.
        timePicker = CustomTimePicker(hours, minutes, seconds, if (isMinutesEditable) timePickerInterval else 1,
            if(isSecondsEditable) remainder else 1, isHoursEditable).apply {

            // The lambda's hours, minutes and seconds shadow the values from bind. The editable
            // column is multiplied by timePickerInterval before display, so with stepVal 300 a
            // minute value of 3 shows 15 minutes with seconds at 0, and with stepVal 15 a seconds
            // value of 2 shows 30 seconds.
            onTimeSetOption = { hours, minutes, seconds ->
                if (remainder == 0) {
                    val actualMinutes = minutes * timePickerInterval
                    binding.valueTextView.text =
                        dateUtil.getFormattedTime(hours, actualMinutes, remainder, !DateFormat.is24HourFormat(context))
                } else {
                    val actualSeconds = seconds * timePickerInterval
                    binding.valueTextView.text =
                        dateUtil.getFormattedTime(hours, minutes, actualSeconds, !DateFormat.is24HourFormat(context))
                }
                demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.DEVICE_SETTINGS, FeatureAccessType.ACCESS_FULL, {

                    if(!canEdit) {
                        listener.showNoAccess()
                    } else if (!hasSubscription && listener.isNibeBrand()) {
                        listener.showNoSubscription()
                    } else {
                        var sendHours: Int
                        var sendMinutes: Int
                        var sendSeconds: Int
                        // The text just written by the callback is parsed back, so the value sent
                        // follows dateUtil's formatting exactly. For example, "3:15 PM" becomes 15
                        // h, 15 min, 0 s.
                        if (!DateFormat.is24HourFormat(context)) {
                            val time = binding.valueTextView.text.toString().split(" ")[0]
                            val timeString = time.split(":")
                            sendHours = timeString[0].toInt().let {
                                if (it != 12 && binding.valueTextView.text.contains("PM")) {
                                    it + 12
                                } else it
                            }
                            sendMinutes = timeString[1].toInt()
                            sendSeconds = if (timeString.size == 3) {
                                time.split(":")[2].toInt()
                            } else {
                                0
                            }
                        } else {
                            val time = binding.valueTextView.text.toString()
                            val timeString = time.split(":")
                            sendHours = timeString[0].toInt()
                            sendMinutes = timeString[1].toInt()
                            sendSeconds = if (timeString.size == 3) {
                                time.split(":")[2].toInt()
                            } else {
                                0
                            }
                        }
                        // The total is the sum of dateUtil's hour and minute conversions plus the
                        // raw seconds, the same unit as props.time, which it is compared against
                        // below.
                        val valueInSeconds = dateUtil.convertHoursToSeconds(sendHours) +
                                dateUtil.convertMinutesToSeconds(sendMinutes) + sendSeconds

                        if (props.time != valueInSeconds && groupManager.online.value == true) {
                            listener.onOptionsSelected(props.parameterId, valueInSeconds, "", false)
                        }
                    }
                    val analyticsType = appAnalyticManager.getAnalyticType()
                    // Qualified so that the holder's constructor context is used, rather than
                    // anything the picker, as the receiver of apply, exposes under that name.
                    val savedEnvironment = PreferenceManager.getDefaultSharedPreferences(this@TimeViewHolder.context).getString(
                        "environment_type_key", "")!!
                    if ((analyticsType == AppAnalyticsType.AUTOMATIC.index && savedEnvironment==EnvironmentType.PRODUCTION.environmentName) ||
                        (analyticsType == AppAnalyticsType.ENABLE.index && savedEnvironment!=EnvironmentType.PRODUCTION.environmentName)) {
                        val hashMap = hashMapOf<String, String>()
                        hashMap["Language"] = localeManager.getCurrentLocale(this@TimeViewHolder.context)
                        hashMap["Environment"] = savedEnvironment
                        hashMap["Brand ID"] = userManager.getSystemBrand()
                        hashMap["Menu ID"] = menuId.toString()
                        // menuNumber is a LiveData value, so a missing value is sent as its string
                        // form rather than skipped.
                        hashMap["Menu Number"] = viewModel.menuNumber.value.toString()
                        hashMap["Menu Name"] = viewModel.screenTitle.toString()
                        hashMap["Parameter ID"] = props.parameterId.toString()
                        hashMap["Parameter Name"] = props.text
                        hashMap["Parameter Type"] = RowType.TIME.value
                        appCenterAnalyticsActionHandler.handleAppCenterEvent("Device Menu Setting", hashMap)
                    }
                })
            }
        }
    }
}
