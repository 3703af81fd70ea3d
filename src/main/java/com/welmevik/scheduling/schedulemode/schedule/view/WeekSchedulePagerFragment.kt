/*
 * Shows weekly schedules in a ViewPager2 with one child page per week, using two view models
 * scoped to the host activity. onCreate asks WeeklyScheduleViewModel to load schedules for the
 * stored device id and subscribes to its status events. onCreateView builds the binding and the
 * pager adapter, then observes the schedule list so each update rebuilds the adapter's page list.
 * Status events set or clear the host BaseActivity's hasUnsavedSchedule flag, show messages, or
 * navigate back. showConfirmationToSaveData either saves through the view model or discards and
 * pops the back stack.
 */
package com.welmevik.scheduling.schedulemode.schedule.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.pro.R
import com.welmevik.scheduling.SchedulingViewModelState
import com.welmevik.scheduling.databinding.FragmentWeekScheduleRootBinding
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekSchedulePagerAdapter
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 *  This page is used to display weekly schedules. It contains separate pages for the each week.
 */
@Suppress("UNCHECKED_CAST")
class WeekSchedulePagerFragment : Fragment(), KodeinAware, ISchedulingHeaderTitle {

    override val kodein: Kodein by kodein()
    /**
     * Obtained from the activity's ViewModelProvider with a factory from Kodein, so the instance
     * is shared with other fragments of the same activity; the first access must happen while the
     * fragment is attached, because activity!! throws otherwise.
     */
    private val viewModel: WeeklyScheduleViewModel by lazy {
        ViewModelProvider(this.activity!!, direct.instance()).get(
            WeeklyScheduleViewModel::class.java
        )
    }
    private val scheduleViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(this.activity!!, direct.instance()).get(ScheduleModeViewModel::class.java)
    }
    private val groupManager: IGroupPrefManager by instance()
    /**
     * Stays empty until onCreateView sets it from a string resource.
     */
    override var title: String = ""
    private lateinit var binding: FragmentWeekScheduleRootBinding
    /**
     * Created anew in onCreateView; scheduleObserver fills its fragmentList, so the observer must
     * not run before onCreateView has assigned it.
     */
    lateinit var adapter: WeekSchedulePagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty string is passed when the stored device id has no value.
        viewModel.getWeeklySchedule(groupManager.deviceId.value ?: "")
        // Observed with the fragment as owner, not the view, so this subscription lasts for the
        // whole fragment instance rather than for each view.
        viewModel.statusObservable.observe(this, statusObserver)
    }

    private val statusObserver = Observer<Event<SchedulingViewModelState>> {
        // Acts only when getContentIfNotHandled returns content; a null result skips the whole
        // when.
        it.getContentIfNotHandled()?.apply {
            when (this) {
                SchedulingViewModelState.SHOW_DISCONNECTED_MESSAGE -> {
                    context?.apply {
                        this.showError(getString(R.string.check_internet_connection))
                    }
                }

                SchedulingViewModelState.ERROR -> {
                    activity?.apply {
                        this.showError(getString(R.string.common_error))
                    }
                }

                // Clears the unsaved flag, then triggers back navigation.
                SchedulingViewModelState.SETUP_SUCCESS -> {
                    activity?.apply {
                        (this as BaseActivity).hasUnsavedSchedule = false
                    }
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }

                SchedulingViewModelState.HAS_UNSAVED_SCHEDULE -> {
                    activity?.apply {
                        (this as BaseActivity).hasUnsavedSchedule = true
                    }
                }

                SchedulingViewModelState.NO_SCHEDULE -> {
                    activity?.apply {
                        // The callback passed to showError is what navigates back.
                        this.showError(getString(R.string.error_no_schedule)) {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }

                SchedulingViewModelState.ACTION_NOT_ALLOWED -> {
                    context?.apply {
                        this.showInfo(getString(R.string.event_count_alert_message))
                    }
                }

                SchedulingViewModelState.DEVICE_DISCONNECTED -> {
                    context?.apply {
                        this.showError(getString(R.string.common_device_offline_error))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Receives the list of weeks and rebuilds the pager pages from it.
     */
    private val scheduleObserver = Observer<ArrayList<WeeklySchedule>> {
        // The end-time flag is switched on in place for every week only when both mode flags are
        // true; for example, allowUnscheduled true with stopTimeAvailable false leaves the weeks
        // untouched.
        if (scheduleViewModel.modeConfigurationList.value?.allowUnscheduled == true && scheduleViewModel.modeConfigurationList.value?.stopTimeAvailable == true) {
            it.forEach { week ->
                week.isEndTimeEnabled = true
            }
        }
        binding.weekSchedulePager.apply {
            // Pages are rebuilt only once a mode configuration is loaded and the list is
            // non-empty; otherwise the previous pages stay. Three weeks yield three
            // WeekScheduleFragment pages, in list order.
            scheduleViewModel.modeConfigurationList.value?.let {
                viewModel.weeklySchedules.value?.apply {
                    if (this.isNotEmpty()) {
                        this@WeekSchedulePagerFragment.adapter.fragmentList.clear()
                        for (i in indices) {
                            this@WeekSchedulePagerFragment.adapter.fragmentList.add(
                                WeekScheduleFragment(
                                    viewModel.weeklySchedules.value!![i]
                                )
                            )
                        }
                    }
                }
            }
            // Reassigning the adapter makes the pager bind the rebuilt page list.
            this.adapter = this@WeekSchedulePagerFragment.adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_week_schedule_root, container,
            false
        )

        // The fragmentList starts empty, so the pager shows no pages until the first schedule
        // update arrives.
        adapter = WeekSchedulePagerAdapter(this)
        adapter.fragmentList = ArrayList()
        binding.weekSchedulePager.adapter = adapter
        // The dots indicator is attached after the adapter is set so it can read the page count.
        binding.springDotsIndicatorSchedules.setViewPager2(binding.weekSchedulePager)
        // Registered only after the adapter exists, because scheduleObserver reads it.
        viewModel.weeklySchedules.observe(viewLifecycleOwner, scheduleObserver)
        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // post defers the refresh until after the current page-change dispatch; every page
                // selection re-notifies the whole adapter.
                binding.weekSchedulePager.post {
                    binding.weekSchedulePager.adapter?.notifyDataSetChanged()
                }
            }
        }
        binding.weekSchedulePager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        title = getString(R.string.schedule)
        return binding.root
    }

    /**
     * show dialog to confirm to save the data
     */
    fun showConfirmationToSaveData() {
        // The positive action saves using stopTimeAvailable, which throws if no mode configuration
        // has been loaded yet; the negative action discards the changes.
        context?.apply {
            this.showDialog(
                getString(R.string.confirmation_title),
                getString(R.string.confirmation_message),
                getString(R.string.save),
                getString(R.string.positive_button_text),
                positiveButtonClickCommand = {
                    viewModel.setWeeklyScheduleList(scheduleViewModel.modeConfigurationList.value?.stopTimeAvailable!!)
                },
                negativeButtonClickCommand = {
                    activity?.apply {
                        (this as BaseActivity).hasUnsavedSchedule = false
                        // Clears the unsaved flag before popping, so the discarded edits no longer
                        // count as pending.
                        NavHostFragment.findNavController(this@WeekSchedulePagerFragment).popBackStack()
                    }
                }
            )
        }
    }
}
