/*
 * Shows the week-format choices for one schedule and applies the user's pick. onCreateView builds
 * a mixed list of a heading, four format options and an action row. It marks the option matching
 * the schedule's current format as selected and gives the list to an adapter that calls back into
 * this fragment. onPositiveClick compares the pending format held by the activity-scoped view
 * model with the schedule's stored format, then either routes to a confirmation screen or commits
 * the change and goes back. scheduleId is read in onCreate, which runs before onCreateView uses
 * it.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.FragmentWeekFormatBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekFormatAdapter
import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Instance
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.android.x.kodein
import org.kodein.di.direct

class WeekFormatFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {

    override val kodein: Kodein by kodein()
    override var title = ""
    /**
     * Scoped to the activity, so the pending format and schedules are shared with other screens of
     * the same activity; lazy, so activity!! is only checked on first use and throws if the
     * fragment is detached.
     */
    private val viewModel: WeeklyScheduleViewModel by lazy {
        ViewModelProvider(
            activity!!, direct.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}))
        ).get(WeeklyScheduleViewModel::class.java)
    }
    private val modeViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            activity!!, direct.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}))
        ).get(ScheduleModeViewModel::class.java)
    }

    /**
     * Resolved from the Kodein container declared above.
     */
    private val router: IScheduleModeRouter by Instance(TT(object : TypeReference<IScheduleModeRouter>() {}))

    /**
     * Stays -1 when the fragment has no arguments, and every lookup below is keyed by it.
     */
    private var scheduleId = -1
    private val weekDays = WeekDays()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: FragmentWeekFormatBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_week_format, container, false
        )
        binding.lifecycleOwner = this

        val layoutManager = LinearLayoutManager(requireContext())
        with(binding.recyclerViewWeekFormat) {
            this.layoutManager = layoutManager
            // Typed as Any so one list can hold headings, options and the action row; order
            // matters, as the heading comes first and the action row last.
            val weekFormatList = arrayListOf<Any>()
            weekFormatList.add(TitleMessageProps(getString(R.string.heading_week_format)))
            weekFormatList.add(
                WeekFormatProps(
                    weekDays.getDisplayNameForWeekFormat(WeekFormat.FORMAT_WHOLE_WEEK.dayRange),
                    WeekFormat.FORMAT_WHOLE_WEEK.id,
                    false
                )
            )
            weekFormatList.add(
                WeekFormatProps(
                    weekDays.getDisplayNameForWeekFormat(WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN.dayRange),
                    WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN.id,
                    false
                )
            )
            weekFormatList.add(
                WeekFormatProps(
                    weekDays.getDisplayNameForWeekFormat(WeekFormat.FORMAT_WORK_WEEK_SAT_SUN.dayRange),
                    WeekFormat.FORMAT_WORK_WEEK_SAT_SUN.id,
                    false
                )
            )
            weekFormatList.add(
                WeekFormatProps(
                    weekDays.getDisplayNameForWeekFormat(WeekFormat.FORMAT_INDIVIDUAL_DAYS.dayRange),
                    WeekFormat.FORMAT_INDIVIDUAL_DAYS.id,
                    false
                )
            )
            // Positive and cancel labels for the action row, which routes to onPositiveClick and
            // onCancelClick; the third text is left empty.
            weekFormatList.add(
                ActionItemProps(
                    getString(R.string.change_format),
                    getString(R.string.cancel),
                    ""
                )
            )
            // All options start unselected, and every WeekFormatProps whose id equals the current
            // format id is flipped to selected; getCurrentWeekFormat is called again for each
            // option.
            weekFormatList.forEach {
                if (it is WeekFormatProps && it.id == viewModel.getCurrentWeekFormat(scheduleId).id) {
                    it.isSelected = true
                }
            }
            adapter = WeekFormatAdapter(
                weekFormatList,
                viewModel,
                this@WeekFormatFragment
            )
            setHasFixedSize(true)
        }
        // Set after the list is built, for the ISchedulingHeaderTitle host to read.
        title = getString(R.string.change_week_format)
        return binding.root
    }

    override fun onCancelButtonClick() {
    }

    override fun onSettingClick(settingId: Int, secondCTA: Boolean) {
    }

    override fun onNextClick() {
    }

    override fun onPositiveClick() {

        // If the schedules are not loaded yet, the whole body is skipped and the click does
        // nothing, not even navigating back.
        val weeklySchedules: ArrayList<WeeklySchedule>? = viewModel.weeklySchedules.value

        weeklySchedules?.let { list ->

            val currentWeekly = list.firstOrNull { it.scheduleId == scheduleId }
            val pendingWeekFormat = viewModel.pendingWeekFormat.value
            // Ask for confirmation when switching to a format with fewer day ranges would affect existing events
            if (pendingWeekFormat != null && currentWeekly != null) {
                if (currentWeekly.eventList.isNotEmpty()
                    && pendingWeekFormat.id != currentWeekly.weekFormat.id
                    && (viewModel.pendingWeekFormat.value?.dayRange?.size ?: 0)
                    <= currentWeekly.weekFormat.dayRange.size
                ) {
                    router.navigateToWeekFormatConfirmation(scheduleId)
                    return@let
                }
            } else if (currentWeekly == null
                || viewModel.getCurrentWeekFormat(scheduleId).id != currentWeekly.weekFormat.id
            ) {
                router.navigateToWeekFormatConfirmation(scheduleId)
                return@let
            }

            // The commit is skipped while the mode list is unloaded, but navigation back still
            // happens.
            if (modeViewModel.modeConfigurationList.value != null) {
                viewModel.confirmPendingWeekFormat(scheduleId)
            }

            findNavController().navigateUp()
        }
    }

    override fun onDisableClick() {
    }

    /**
     * Leaves without committing, so any pending format stays in the shared view model.
     */
    override fun onCancelClick() {
        findNavController().navigateUp()
    }

    override fun onModeItemSelected(position: Int) {
    }

    override fun onModeInfoButtonClicked(position: Int, mode: String) {
        // Only defers to the interface's default handling.
        super.onModeInfoButtonClicked(position, mode)
    }

    override fun onModeSwipe(scheduleMode: ScheduleModeProps) {
    }

    override fun onModeClick(scheduleMode: ScheduleModeProps) {
    }

    /**
     * Kodein lookups from this fragment are not bound to a specific context.
     */
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads through requireArguments inside the null check, so it cannot throw here.
            scheduleId = WeekFormatFragmentArgs.fromBundle(requireArguments()).scheduleId
        }
    }
}
