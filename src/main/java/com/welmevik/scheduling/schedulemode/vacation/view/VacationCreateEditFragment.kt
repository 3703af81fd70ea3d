/*
 * Drives the screen for creating or editing one vacation, showing a title row and a calendar row
 * in a RecyclerView built from two activity-scoped view models. onCreate makes the adapter,
 * registers observers on the vacation list and on the selected vacation, and fills the rows once.
 * After that, each change to the list rebuilds the rows. onCreateView binds the layout with this
 * fragment as the button listener. The positive button checks the selection's last date against
 * today and then routes to either the vacation time step or mode selection. Cancel in edit mode
 * drops the selected vacation, resets edit state and saves the remaining list before navigating
 * up.
 */
package com.welmevik.scheduling.schedulemode.vacation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.history.FragmentObserver2
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.FragmentVacationCreateEditBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.vacation.props.VacationCreateEditCalendarProps
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class VacationCreateEditFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {
    override val kodein by kodein()
    /**
     * Scoped to the activity, so other screens in the same activity get the same instance;
     * activity!! throws if this is read while the fragment is detached.
     */
    val viewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(
            VacationViewModel::class.java
        )
    }
    private val modeViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(
            ScheduleModeViewModel::class.java
        )
    }
    private val router: IScheduleModeRouter by instance()
    private lateinit var vacationAdapter: VacationAdapter
    internal lateinit var binding: FragmentVacationCreateEditBinding
    override var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be created before updateAdapter below, which uses this lateinit adapter.
        vacationAdapter = VacationAdapter(requireContext(), viewModel)
        viewModel.list.observe(this, vacationListObserver)
        viewModel.selectedVacation.observe(this, selectedVacationObserver)
        // isEditMode.value!! throws if the LiveData holds no value, so edit mode must be set
        // before this fragment is created.
        title =
            if (viewModel.isEditMode.value!!) getString(R.string.edit_vacation) else getString(R.string.create_vacation)

        // Each vacation contributes its own date list; with no list at all the calendar row still
        // appears, with no dates.
        val datesList: List<List<CalendarDay>> = viewModel.list.value?.map { it.dates } ?: listOf()
        updateAdapter(datesList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_vacation_create_edit,
            container, false
        )
        binding.lifecycleOwner = this
        val layoutManager = LinearLayoutManager(inflater.context)
        val recyclerView = binding.vacationCreateEditRecyclerView
        recyclerView.run {
            setLayoutManager(layoutManager)
            adapter = vacationAdapter
            setHasFixedSize(true)
        }
        binding.listener = this
        binding.viewModel = viewModel
        // The positive button comes on once the selection holds dates.
        viewModel.selectedVacation.observe(viewLifecycleOwner, FragmentObserver2(this, 0))
        // When there is no selection, or the selection has no dates, the button starts disabled,
        // not selected and at half opacity.
        if (viewModel.selectedVacation.value?.dates == null) {
            binding.buttonsLayout.positiveButton.isEnabled = false
            binding.buttonsLayout.positiveButton.isSelected = false
            binding.buttonsLayout.positiveButton.alpha = 0.5f

        }
        return binding.root
    }

    override fun onPositiveClick() {
        viewModel.selectedVacation.value?.dates?.let {
            // Only the last entry of dates is compared with today. A selection whose last day is
            // yesterday shows an alert and stays on this screen, while one ending today continues.
            if (it.last().isBefore(CalendarDay.today())) {
                context?.let {
                    it.showAlert(
                        getString(R.string.alert),
                        getString(R.string.vacation_end_date_error)
                    )
                }
            } else {
                // An IllegalStateException thrown while reading the configuration or navigating is
                // caught and ignored, leaving the user on this screen.
                try {
                    modeViewModel.modeConfigurationList.value.let {
                        // A missing configuration, or a null or false vacationTimeAvailable, takes
                        // the mode-selection path.
                        if (it?.vacationTimeAvailable == true) {
                            router.navigateToVacationTime()
                        } else {
                            // A missing or non-numeric modeId becomes -1; for example, "7" gives 7
                            // and "abc" gives -1.
                            val vacationId =
                                viewModel.selectedVacation.value?.modeId?.toIntOrNull() ?: -1
                            router.navigateFromCreateEditVacationToModeSelection(
                                vacationId,
                                viewModel.isEditMode.value!!
                            )
                        }
                    }
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    override fun onCancelClick() {
        if (viewModel.isEditMode.value!!) {
            // Entries are compared by equality with the selected vacation, so every entry equal to
            // it is removed, not only the first.
            val newList: ArrayList<VacationScheduleProps> = ArrayList()
            viewModel.list.value!!.forEach { listItem ->
                if (listItem != viewModel.selectedVacation.value) {
                    newList.add(listItem)
                }
            }
            // Clears the selection and edit mode, then stores the filtered list for the current
            // device, falling back when no device id is known.
            viewModel.run {
                mList.value = newList
                mSelectedVacation.value = null
                isEditMode.value = false
                repository.setVacationSchedules(
                    groupManager.deviceId.value ?: "",
                    createVacationScheduleList(newList)
                )
            }
        }
        // Runs in both modes; in create mode nothing in the view model changes first.
        findNavController().navigateUp()
    }

    /**
     * Rebuilds both rows from the dates of every vacation each time the list changes.
     */
    private val vacationListObserver =
        Observer<List<VacationScheduleProps>> { newList ->
            updateAdapter(newList.map { it.dates })
        }

    /**
     * When a selection with dates has no numeric modeId, the list keeps only entries that have a
     * numeric modeId; list.value!! throws if the list is unset.
     */
    private val selectedVacationObserver =
        Observer<VacationScheduleProps?> { newSelectedVacation ->
            newSelectedVacation?.dates?.let {
                if (newSelectedVacation.modeId?.toIntOrNull() == null) {
                    viewModel.run {
                        mList.value = ArrayList(list.value!!.filter {
                            it.modeId?.toIntOrNull() != null
                        })
                    }
                }
            }
        }

    /**
     * Always supplies exactly two rows. The calendar row gets all dates, edit mode, the current
     * selection, two flags from the mode configuration (null if it isn't loaded) and the list
     * LiveData itself.
     */
    fun updateAdapter(datesList: List<List<CalendarDay>>) {
        vacationAdapter.updateUI(
            arrayListOf(
                TitleMessageProps(
                    getString(
                        R.string.use_calender_for_vacation_dates
                    )
                ),
                VacationCreateEditCalendarProps(
                    datesList,
                    viewModel.isEditMode.value!!,
                    viewModel.selectedVacation.value,
                    modeViewModel.modeConfigurationList.value?.vacationDisableAvailable,
                    modeViewModel.modeConfigurationList.value?.namedVacations,
                    viewModel.list
                )
            )
        )
    }

    /**
     * This and the other IButtonListener callbacks below do nothing on this screen;
     * onModeInfoButtonClicked only passes through to the interface default.
     */
    override fun onModeItemSelected(modeIndex: Int) {
    }

    override fun onModeInfoButtonClicked(position: Int, modeDescription: String) {
        super.onModeInfoButtonClicked(position, modeDescription)
    }

    override fun onModeClick(scheduleModeProps: ScheduleModeProps) {
    }

    override fun onCancelButtonClick() {
    }

    override fun onDisableClick() {
    }

    override fun onNextClick() {
    }

    override fun onModeSwipe(scheduleModeProps: ScheduleModeProps) {
    }

    override fun onSettingClick(position: Int, isEnabled: Boolean) {
    }
}
