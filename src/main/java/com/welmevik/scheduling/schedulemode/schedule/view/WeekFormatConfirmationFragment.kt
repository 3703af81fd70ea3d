/*
 * Shows a confirmation screen for applying a pending week format to one schedule and reacts to its
 * buttons through data binding. Both view models come from an activity-scoped ViewModelProvider
 * with a factory from Kodein, so this screen shares their state with other fragments of the same
 * activity. On confirm, it updates that shared state, then routes back to the week schedule.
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

import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.R
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.databinding.FragmentWeekFormatConfirmationBinding
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class WeekFormatConfirmationFragment : Fragment(), KodeinAware, IButtonListener {

    override val kodein: Kodein by closestKodein()

    private val router: IScheduleModeRouter by instance()
    /**
     * The lazy delegate defers the activity!! lookup until first use in a click handler, when the
     * fragment is attached; a detached fragment would throw here.
     */
    private val viewModel: WeeklyScheduleViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        )[WeeklyScheduleViewModel::class.java]
    }
    private val modeViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        )[ScheduleModeViewModel::class.java]
    }
    /**
     * Stays -1 when the fragment gets no arguments, so no schedule in weeklySchedules would match
     * in onPositiveClick.
     */
    var scheduleId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The let guard keeps requireArguments from throwing when no bundle was passed.
        arguments?.let {
            scheduleId = WeekFormatFragmentArgs.fromBundle(requireArguments()).scheduleId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentWeekFormatConfirmationBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_week_format_confirmation, container, false
            )
        binding.lifecycleOwner = this
        // Lets the layout call this fragment's IButtonListener methods directly.
        binding.listener = this
        return binding.root
    }

    override fun onCancelClick() {
        findNavController().navigateUp()
    }

    override fun onPositiveClick() {
        val modeList = modeViewModel.modeConfigurationList.value

        // The mode list is only checked for being loaded; when it is null nothing is confirmed,
        // but navigation below still happens.
        if (modeList != null) {
            viewModel.confirmPendingWeekFormat(scheduleId)
            viewModel.weeklySchedules.value?.forEach { schedule ->
                if (schedule.scheduleId == scheduleId) {
                    // Clears the matching schedule's events in place rather than assigning a new
                    // list to weeklySchedules, so the status event below is what reports the
                    // change.
                    schedule.eventList.clear()
                }
            }
            viewModel.statusObservable.value =
                Event(SchedulingViewModelState.HAS_UNSAVED_SCHEDULE)
        }
        router.navigateFromFormatConfirmationToWeekSchedule()
    }

    override fun onNextClick() {
        // not needed
    }

    override fun onModeItemSelected(modeId: Int) {
        // Not used
    }

    override fun onModeClick(props: ScheduleModeProps) {
        // Not used
    }

    override fun onModeSwipe(props: ScheduleModeProps) {
        // Not used
    }

    override fun onCancelButtonClick() {
        // Not needed
    }

    override fun onDisableClick() {
        // Not used
    }

    override fun onSettingClick(scheduleId: Int, scheduleState: Boolean) {
        // not used
    }

    override fun onModeInfoButtonClicked(selectedTab: Int, description: String) {
        super.onModeInfoButtonClicked(selectedTab, description)
    }
}
