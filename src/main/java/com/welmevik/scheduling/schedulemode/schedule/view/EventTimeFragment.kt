/*
 * Lets the user pick the start time and, when stop times are supported, the end time in a second
 * step for a weekly schedule event, then saves the event through the shared
 * WeeklyScheduleViewModel. onCreate reads the navigation arguments and works out default start and
 * end times as seconds of the day. onCreateView binds those times to the labels and picks the
 * start-time or end-time layout. Picks from the time dialog arrive in onTimeSet, which updates the
 * times and a pending event. onNextClick and onPositiveClick then either save the event and return
 * to the week schedule, or pass the start time on to the end-time step.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.timepicker.ITimeUtil
import com.welmevik.core.utils.ui.CustomTimePickerDialog
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.FragmentEventTimeBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ModeType
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.utils.TimeType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

/**
 * One class serves both steps. isTimeStepOne is true while the start time is chosen and false on
 * the end-time step, and the flag changes the layout, the labels and how saving works.
 */
class EventTimeFragment : Fragment(), KodeinAware, IButtonListener,
    TimePickerDialog.OnTimeSetListener, ISchedulingHeaderTitle {


    override val kodein: Kodein by kodein()

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance.
     * Because of activity!!, the lazy getter needs the fragment to be attached on first use.
     */
    private val modeViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            activity!!, direct.instance<ViewModelProvider.Factory>()
        )[ScheduleModeViewModel::class.java]
    }

    /**
     * Also scoped to the activity, so an event added here stays in the instance that other
     * fragments of this activity read.
     */
    val weekScheduleViewModel: WeeklyScheduleViewModel by lazy {
        ViewModelProvider(
            activity!!, direct.instance<ViewModelProvider.Factory>()
        )[WeeklyScheduleViewModel::class.java]
    }

    private val router: IScheduleModeRouter by instance()

    private val timeUtil: ITimeUtil by instance()

    /**
     * Read from the arguments in onCreate; it is false on the end-time step.
     */
    private var isTimeStepOne = true

    /**
     * The event being edited. It is non-null only in edit mode, because isInEditMode is derived
     * from it.
     */
    var event: EventProps? = null

    /**
     * Set only in onCreate when arguments exist; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dayRange: DayRange

    /**
     * Event built by onTimeSet in add mode. onPositiveClick saves it as it is instead of building
     * it again.
     */
    private var newEvent: EventProps? = null
    lateinit var binding: FragmentEventTimeBinding
    private var weeklyScheduleId = -1
    private var modeId = -1
    private var selectedMode: ModeType? = null
    private var addEventDay = -1

    /** Flag for switching between edit and add mode */
    private var isInEditMode: Boolean = false
    /**
     * Whether the mode configuration allows a stop time. When it does, adding an event takes two
     * steps.
     */
    private var isEndTimeSupport:Boolean = false
    /**
     * Start and end are seconds from midnight, as the 3600 and 86400 arithmetic below treats them;
     * 86400 stands for the end of the day.
     */
    private var startTime = 0L
    private var endTime = 0L

    private val dateUtil = DateUtil()

    /**
     * Header text for ISchedulingHeaderTitle, set in onCreateView to the edit or create string.
     */
    override var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments nothing is read, so both times stay 0 and dayRange stays unset.
        if (arguments != null) {
            event = EventTimeFragmentArgs.fromBundle(requireArguments()).event
            isInEditMode = event != null
            dayRange = EventTimeFragmentArgs.fromBundle(requireArguments()).dayRange
            weeklyScheduleId = EventTimeFragmentArgs.fromBundle(requireArguments()).scheduleId
            addEventDay = EventTimeFragmentArgs.fromBundle(requireArguments()).startDay
            modeId = EventTimeFragmentArgs.fromBundle(requireArguments()).modeID
            isTimeStepOne = EventTimeFragmentArgs.fromBundle(requireArguments()).isTimeStepOne
            startTime = EventTimeFragmentArgs.fromBundle(requireArguments()).startTime

            // Default start is the current time rounded to the nearest 15 minutes
            val minute = Calendar.getInstance().get(Calendar.MINUTE)
            val fifteenMinute = timeUtil.getNear15Minute(minute)
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            var time = dateUtil.convertDayHoursMinToSecond(hour, fifteenMinute)
            val currentEvent = event
            // In the end-time step the start passed in always wins, and in the first step a
            // non-zero one does. An existing event's start comes next. In the end-time step a
            // start of 0 means midnight. Only a new event in the first step keeps the rounded
            // current time.
            if (startTime == 0L && isTimeStepOne) {
                if (currentEvent != null) {
                    time = currentEvent.startTime
                } else if(!isTimeStepOne) {
                    time = startTime
                }
            } else {
                time = startTime
            }

            startTime = time

            // An edited event keeps its stored end; a new event ends one hour after its start by
            // default.
            endTime = if (currentEvent != null) {
                currentEvent.endTime
            } else {
                // The start is formatted with the 24-hour flag set, and the text is split on the
                // colon to get its hour and minute.
                val timePair = dateUtil.convertSecondsToDayHours(time, true)
                val endTimeString = timePair.second
                val endHour = endTimeString.split(":")[0].toInt()
                val endMin = endTimeString.split(":")[1].toInt()

                // Events starting in the last hour of the day end on the next day
                if (endHour >= 23) {
                    // For example, a 23:00 start (82800) ends at 86400, while a 23:45 start ends
                    // at 2700, that is 00:45. That end is earlier than the start, so the stop day
                    // rolls over when the event is saved.
                    if (endMin == 0) 86400L
                    else (endMin * 60).toLong()
                } else {
                    // For example, a 09:15 start (33300) ends at 36900, that is 10:15.
                    time + 3600
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View { // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_event_time, container, false
        )

        // Until the configuration has loaded the value is null, and end-time support defaults to
        // true.
        val currentModeConfiguration = modeViewModel.modeConfigurationList.value
        isEndTimeSupport = currentModeConfiguration?.stopTimeAvailable?:true


        binding.lifecycleOwner = this
        binding.listener = this
        binding.isEditMode = isInEditMode
        // Here we set title as props model of title component
        binding.titleProps = TitleMessageProps(getString(R.string.heading_event_time_picker))

        // Here we set the start and stop time props
        binding.timeProps = TimeProps(getString(R.string.start_time),
            dateUtil.convertSecondsToDayHours(startTime, isUserPreferred24hrFormat()).second,
            TimeType.STARTS,
            getString(R.string.stop_time),
            dateUtil.convertSecondsToDayHours(endTime, isUserPreferred24hrFormat()).second)

        // onNextClick compares the button's text with the save string, so this label also decides
        // whether the button saves or opens the end-time step.
        val nextButtonText = if(isEndTimeSupport &&  isTimeStepOne){
            getString(R.string.sign_up_button_next)
        }else{
            getString(R.string.save)
        }

            binding.actionButtons.nextButtonText =nextButtonText
            binding.actionButtons.negativeButtonText = getString(R.string.cancel)
            binding.actionButtons.positiveButtonText = getString(R.string.save)

        binding.eventTimePicker.root.setOnClickListener {
            showTimePicker()
        }


        // When a stop time is supported, the next button takes the place of the positive one;
        // otherwise the layout's own visibility stays.
        if (isEndTimeSupport ) {
            binding.actionButtons.nextButton.visibility = View.VISIBLE
            binding.actionButtons.positiveButton.visibility = View.INVISIBLE

        }

        if(arguments != null){
            title = if (isInEditMode){
                getString(R.string.edit_event)
            }else{
                getString(R.string.create_event)
            }
        }

        binding.lineViewEndTime.visibility = View.INVISIBLE
        // On the end-time step, the end-time picker replaces the start-time one and gets its own
        // title and underline.
        if (!isTimeStepOne) {
            // Here we set title as props model of title component
            binding.titleProps =
                TitleMessageProps(getString(R.string.heading_event_end_time_picker))
            // Here we set the start and stop time props
            binding.timeProps = TimeProps(getString(R.string.start_time),
                dateUtil.convertSecondsToDayHours(startTime, isUserPreferred24hrFormat()).second,
                TimeType.ENDS,
                getString(R.string.stop_time),
                dateUtil.convertSecondsToDayHours(endTime, isUserPreferred24hrFormat()).second)

            // showTimePicker checks for this GONE state to decide whether the dialog opens on
            // endTime or on startTime.
            binding.eventTimePicker.root.visibility = View.GONE
            binding.endTimePicker.root.visibility = View.VISIBLE
            binding.lineViewstartTime.visibility = View.INVISIBLE
            binding.lineStartTime.visibility = View.INVISIBLE
            binding.lineViewEndTime.visibility = View.VISIBLE
            binding.endTimePicker.root.setOnClickListener {
                showTimePicker()
            }
        }

        return binding.root
    }

     /**
      * Collects the events passed to addEventToSchedule when editing. These are the current
      * schedule's events whose start day lies inside dayRange and that equal the edited event,
      * followed by the edited event itself. The list is empty when nothing matches and no event is
      * being edited.
      */
     fun getDeletableEvents(): ArrayList<EventProps> {
        val deletableEvents = arrayListOf<EventProps>()
        weekScheduleViewModel.weeklySchedules.value?.let { schedulesList ->
            val scheduleDays = schedulesList.find { it.scheduleId == weeklyScheduleId }
            scheduleDays?.eventList?.forEach { event ->
                if (event.startDay in dayRange.startDay..dayRange.endDay && event == this@EventTimeFragment.event)
                    deletableEvents.add(event)
            }
        }
        // Appended whether or not it was found in the schedule list.
        event?.let { deletableEvents.add(it) }
        return deletableEvents
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val localTime = Calendar.getInstance()
        localTime[Calendar.HOUR_OF_DAY] = hourOfDay
        localTime[Calendar.MINUTE] = minute

        // The step that is showing decides whether the pick is the end time or the start time.
        if (!isTimeStepOne) {
            binding.endTimePicker.endTimeTextView.text = getFormattedTime(localTime.time)
            val seconds = dateUtil.convertDayHoursMinToSecond(hourOfDay, minute)
            endTime = seconds
            // A pick of 00:00 is stored as 86400, so midnight counts as the end of the day rather
            // than a start.
            endTime = if (endTime == 0L) 86400L else endTime
        } else {

            binding.eventTimePicker.timeTextView.text = getFormattedTime(localTime.time)
            startTime = dateUtil.convertDayHoursMinToSecond(hourOfDay, minute)
            // In the first step the end follows one hour after the start, matching the preview on
            // the label.
            endTime = (startTime + 3600).let { if (it > 86400L) it - 86400L else it }
            // Calendar is lenient, so hour 24 rolls over to 00 of the next day, and a 23:30 pick
            // shows 00:30 here.
            localTime[Calendar.HOUR_OF_DAY] = hourOfDay + 1
            localTime[Calendar.MINUTE] = minute
            binding.endTimePicker.endTimeTextView.text = getFormattedTime(localTime.time)
        }

        // The last mode whose id equals modeId wins. If none matches, selectedMode keeps any
        // earlier value; if it has none, the pending event stays null.
        val available = modeViewModel.availableModes.value
        available?.forEach {
            if (it.modeId == modeId)
                selectedMode = ModeType(it.modeId, it.name)
        }
        // A start later than the end means the event crosses midnight, so the stop day is the next
        // day, and % 7 wraps day 6 round to 0.
        newEvent =
            if (selectedMode != null) EventProps(0,
                startTime,
                selectedMode!!,
                addEventDay,
                if (startTime > endTime) (addEventDay + 1) % 7 else addEventDay,
                EventType.SCHEDULED,
                endTime)
            else null


    }

    /**
     * For example, 14:05 shows as "14:05" in 24-hour mode, and in 12-hour mode as "02:05" plus the
     * locale's AM/PM marker.
     */
    fun getFormattedTime(date: Date): String {
        val sdf: SimpleDateFormat =
            if (isUserPreferred24hrFormat()) SimpleDateFormat("HH:mm",
                Locale.getDefault()) else SimpleDateFormat("hh:mm a", Locale.getDefault())
        return sdf.format(date)
    }

    fun isUserPreferred24hrFormat(): Boolean {
        return DateFormat.is24HourFormat(requireActivity().applicationContext)
    }

    /**
     * Opens the dialog on the time of whichever step is showing. This fragment is passed as its
     * listener, so a pick lands in onTimeSet.
     */
    private fun showTimePicker() {
        val formatter = java.text.SimpleDateFormat("HH:mm")
        var endHour: Int
        var endMin: Int
        if (binding.eventTimePicker.root.visibility == View.GONE) {
            // The dialog opens on the current endTime, so an earlier pick is kept if the dialog
            // is cancelled.
            val timePair = dateUtil.convertSecondsToDayHours(endTime, true)
            // The 24-hour text is parsed back into a Date only to read its hour and minute fields.
            val formatedDate = formatter.parse(timePair.second)
            endHour = formatedDate.hours
            endMin = formatedDate.minutes
        } else {
            val timePair = dateUtil.convertSecondsToDayHours(startTime, true)
            val formatedDate = formatter.parse(timePair.second)
            endHour = formatedDate.hours
            endMin = formatedDate.minutes
        }
        val timePicker =
            CustomTimePickerDialog(context, this@EventTimeFragment, endHour, endMin, isUserPreferred24hrFormat())
        // create() runs first so that getButton has buttons to return before show().
        timePicker.create()
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        timePicker.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        timePicker.show()
    }


    override fun onSettingClick(position: Int, isStart: Boolean) {
        /** Nothing needed **/
    }

    override fun onModeItemSelected(position: Int) {
        /** Nothing needed **/
    }

    override fun onModeClick(scheduleMode: ScheduleModeProps) {
        /** Nothing needed **/
    }

    override fun onModeSwipe(scheduleMode: ScheduleModeProps) {
        /** Nothing needed **/
    }

    override fun onDisableClick() {
        /** Nothing needed **/
    }

    /**
     * Returns to the previous screen without saving.
     */
    override fun onCancelClick() {
        NavHostFragment.findNavController(this).navigateUp()

    }
    override fun onCancelButtonClick(){
    }

    /**
     * When the label is the save string, this stores the event and returns to the week schedule.
     * Otherwise it opens the end-time step with the current startTime, which that step's onCreate
     * then uses as its start.
     */
    override fun onNextClick() {
        if(binding.actionButtons.nextButton.text == getString(R.string.save)){
            if (isInEditMode) {
                // A 00:00 to 00:00 pair is saved as ending at 86400, a whole day.
                val modeEndTime = if(startTime == 0L && endTime == 0L) 86400L else endTime
                // The stop day is compared against the raw endTime, so the 0-to-86400 case keeps
                // the start day. Without an edited event, nothing is built here.
                val newEvent = event?.let {
                    it.copy(startTime = startTime,
                        endTime = modeEndTime,mode = it.mode.copy(modeId=modeId),
                        stopDay = if (startTime > endTime) (it.startDay + 1) % 7 else it.startDay)
                }
                newEvent?.let{
                    // Edit mode hands over the deletable events along with the updated copy; with
                    // no edited event, nothing is saved and the screen stays.
                    weekScheduleViewModel.addEventToSchedule(weeklyScheduleId,it,getDeletableEvents(),isInEditMode)
                    router.navigateFromEventTimeToWeekSchedule()
                }
            } else {
                // Add mode builds a fresh event from the current times instead of reusing the
                // pending one. It navigates back even when no mode matched and nothing was saved.
                val available = modeViewModel.availableModes.value
                available?.forEach {
                    if (it.modeId == modeId)
                        selectedMode = ModeType(it.modeId, it.name)
                }
                val newEvent =  if (selectedMode != null){
                    val modeEndTime = if(startTime == 0L && endTime == 0L) 86400L else endTime
                    EventProps(0,
                        startTime,
                        selectedMode!!,
                        addEventDay,
                        if (startTime > endTime) (addEventDay + 1) % 7 else addEventDay,
                        EventType.SCHEDULED,
                        modeEndTime)
                } else null
                this.newEvent = newEvent
                newEvent?.let {
                    weekScheduleViewModel.addEventToSchedule(weeklyScheduleId,it,null,isInEditMode)
                }
                router.navigateFromEventTimeToWeekSchedule()
            }
        }else {
            // The end-time step also receives the day range, schedule, mode, day and edited event,
            // so it can save the event the same way.
            router.navigateToEventEndTimeSelection(dayRange,weeklyScheduleId,modeId,addEventDay,event,startTime)
        }
    }


    /**
     * Follows the same saving rules as the save branch of onNextClick, but edit mode navigates
     * back even when there is no edited event.
     */
    override fun onPositiveClick() {
        if (isInEditMode) {
            val modeEndTime = if(startTime == 0L && endTime == 0L) 86400L else endTime
            val newEvent = event?.let {
                it.copy(startTime = startTime,
                    endTime = modeEndTime,mode = it.mode.copy(modeId=modeId),
                    stopDay = if (startTime > endTime) (it.startDay + 1) % 7 else it.startDay)
            }
            newEvent?.let{
                weekScheduleViewModel.addEventToSchedule(weeklyScheduleId,it, getDeletableEvents(),isInEditMode)
            }
               router.navigateFromEventTimeToWeekSchedule()
        } else {
            // A pending event from onTimeSet is saved exactly as it was built there. Without one,
            // for example when no time was picked, the event is built from the current times, and
            // the 0-to-86400 rule applies.
            newEvent?.let{
                weekScheduleViewModel.addEventToSchedule(weeklyScheduleId,it,null,isInEditMode)
                router.navigateFromEventTimeToWeekSchedule()
            }?: run{
                val available = modeViewModel.availableModes.value
                available?.forEach {
                    if (it.modeId == modeId)
                        selectedMode = ModeType(it.modeId, it.name)
                }
                newEvent =  if (selectedMode != null){
                    val modeEndTime = if(startTime == 0L && endTime == 0L) 86400L else endTime
                    EventProps(0,
                        startTime,
                        selectedMode!!,
                        addEventDay,
                        if (startTime > endTime) (addEventDay + 1) % 7 else addEventDay,
                        EventType.SCHEDULED,
                        modeEndTime)
                } else null

                newEvent?.let{
                    weekScheduleViewModel.addEventToSchedule(weeklyScheduleId,it,null,isInEditMode)
                }
                router.navigateFromEventTimeToWeekSchedule()
            }
            }
    }
}
