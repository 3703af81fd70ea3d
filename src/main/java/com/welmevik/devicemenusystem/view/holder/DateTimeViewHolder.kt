/*
 * Binds a date-and-time settings row by filling a time-zone picker, a time picker and a date
 * picker from DateTimeProps, and by showing or hiding each picker when its label is tapped. Each
 * switch change and each picker close calls checkForChanges. That method reads the current widget
 * values, compares them with the props, and sends a DateTimeUpdateModel to the IClickListener only
 * when something differs and the group is online. bind registers the holder as a lifecycle
 * observer and starts a one-minute job that asks the listener for fresh date and time. The
 * ON_DESTROY handler cancels that job.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicemenusystem.databinding.ItemDateTimeBinding
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.pro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * view holder for date and time settings
 */
class DateTimeViewHolder(
    val context: Context,
    val binding: ItemDateTimeBinding,
    val listener: IClickListener,
    val lifecycle: Lifecycle,
    val canEdit: Boolean,
    val groupManager: IGroupPrefManager,
    val hasSubscription: Boolean
) :
    RecyclerView.ViewHolder(binding.root), LifecycleObserver {

    /**
     * The pending one-minute refresh, kept so a later bind or ON_DESTROY can cancel it before it
     * fires.
     */
    var job: Job? = null
    /**
     * Assigned in bind before any click listener is set, so checkForChanges always finds it
     * initialised.
     */
    private lateinit var demoAccessChecker: IAccessChecker
    fun bind(dateTimeProps: DateTimeProps, demoAccessChecker: IAccessChecker) {
        lifecycle.addObserver(this)
        binding.props = dateTimeProps
        this.demoAccessChecker = demoAccessChecker
        val listener = listener
        binding.setAutomaticallyButton.setOnCheckedChangeListener { _, _ ->
            checkForChanges(
                listener,
                dateTimeProps
            )
        }
        // Closing the time-zone picker is the commit point: the change check runs only when the
        // picker goes from visible to gone, never when it opens.
        binding.timeZoneTextView.setOnClickListener {
            if (binding.degreePicker.visibility == View.VISIBLE) {
                binding.degreePicker.visibility = View.GONE
                checkForChanges(listener, dateTimeProps)
            } else
                binding.degreePicker.visibility = View.VISIBLE
        }
        binding.hoursSwitchButton.setOnCheckedChangeListener { _, _ ->
            checkForChanges(
                listener,
                dateTimeProps
            )
        }
        // Time and date become tappable only if automatic setting was off at bind time, and
        // flipping the switch does not change this until the next bind.
        if (!dateTimeProps.isSetAutomatically) {
            binding.timeView.setOnClickListener {
                if (binding.timePicker.visibility == View.VISIBLE) {
                    binding.timePicker.visibility = View.GONE
                    checkForChanges(listener, dateTimeProps)
                } else
                    binding.timePicker.visibility = View.VISIBLE
            }
            binding.dateView.setOnClickListener {
                if (binding.datePicker.visibility == View.VISIBLE) {
                    binding.datePicker.visibility = View.GONE
                    checkForChanges(listener, dateTimeProps)
                } else
                    binding.datePicker.visibility = View.VISIBLE
            }
        }
        val timeZones = dateTimeProps.timeZonesList
        // The picker index is used directly as an index into timeZonesList, so it runs from 0 to
        // size - 1; for example, 3 zones give min 0 and max 2.
        binding.degreePicker.apply {
            displayedValues = timeZones.toTypedArray()
            minValue = 0
            maxValue = timeZones.size - 1
            value = dateTimeProps.selectedPosition
        }
        binding.timePicker.apply {
            hour = dateTimeProps.currentHour
            minute = dateTimeProps.currentMinute
            setIs24HourView(dateTimeProps.is24Hour)
        }
        val day = dateTimeProps.currentDayOfMonth
        val year = dateTimeProps.currentYear
        val month = dateTimeProps.currentMonth
        // DatePicker months are 0-based, and checkForChanges compares datePicker.month with
        // currentMonth on that same scale.
        binding.datePicker.init(year, month, day, null)
        // Cancels the refresh left by an earlier bind, so a recycled holder keeps at most one
        // pending timer.
        if (job != null && job!!.isActive)
            job!!.cancel()
        job = GlobalScope.launch(Dispatchers.IO) {
            //After a minute, request fresh date and time so that the shown time is updated
            delay(60000)
            // Waits on the IO dispatcher but calls the listener on the main dispatcher.
            launch(Dispatchers.Main) {
                listener.fetchDateTimeUpdates()
            }
        }
    }

    /**
     * method to check if there is any update to be made in the data
     */
    private fun checkForChanges(listener: IClickListener, dateTimeProps: DateTimeProps) {
        // The lambda is handed to the demo access checker for DEVICE_SETTINGS with full access,
        // and that checker decides whether it runs.
        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.DEVICE_SETTINGS,
            FeatureAccessType.ACCESS_FULL,
            {
                // Only an explicit false shows the offline error, while a null online value skips
                // it and then fails the online == true test below, so nothing is sent.
                if (groupManager.online.value == false) {
                    context.showError(context.getStringFromSelectedLocale(R.string.common_device_offline_error))
                } else {
                    // The guards run in a fixed order (offline, no edit right, then no
                    // subscription on this brand), and each one ends the lambda early.
                    if (!canEdit) {
                        listener.showNoAccess()
                        return@checkFeaturePermission
                    }
                    if (!hasSubscription && listener.isNibeBrand()) {
                        listener.showNoSubscription()
                        return@checkFeaturePermission
                    }
                    val isAutomaticUpdateNeeded = binding.setAutomaticallyButton.isChecked
                    val is24HourFormat = binding.hoursSwitchButton.isChecked
                    val selectedTimeZone = binding.degreePicker.value
                    val year = binding.datePicker.year
                    val month = binding.datePicker.month
                    val day = binding.datePicker.dayOfMonth
                    val hour = binding.timePicker.hour
                    val minute = binding.timePicker.minute
                    // Any single difference is enough: if only the hour moves from 9 to 10, a full
                    // model with every current widget value is still sent.
                    if ((isAutomaticUpdateNeeded != dateTimeProps.isSetAutomatically || dateTimeProps.timeZonesList[selectedTimeZone] != dateTimeProps.currentTimeZone || hour != dateTimeProps.currentHour || minute != dateTimeProps.currentMinute || year != dateTimeProps.currentYear || month != dateTimeProps.currentMonth || day != dateTimeProps.currentDayOfMonth || is24HourFormat != dateTimeProps.is24Hour) && groupManager.online.value == true
                    ) {
                        val model = DateTimeUpdateModel(
                            isAutomaticUpdateNeeded,
                            dateTimeProps.timeZonesList[selectedTimeZone],
                            is24HourFormat,
                            year, month, day, hour, minute
                        )
                        listener.updateDateTime(model)
                    }
                }
            },
            null
        )
    }

    /**
     * Despite its name, this method runs on the observed lifecycle's ON_DESTROY and stops the
     * pending refresh.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onResume() {
        if (job != null && job!!.isActive)
            job!!.cancel()
    }
}
