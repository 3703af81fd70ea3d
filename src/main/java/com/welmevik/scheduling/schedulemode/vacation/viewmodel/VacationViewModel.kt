/*
 * Keeps the device's vacation list for the calendar screen and drives adding and editing one
 * vacation at a time. Repository schedules are converted into day-based VacationScheduleProps held
 * in list. The add and edit handlers set edit mode and post navigation events. Date, time and name
 * handlers then rebuild selectedVacation, and modeSelected merges it back into the list and sends
 * the whole list to the repository. is24Hour must hold a value before schedules arrive or are
 * converted. The list must be loaded before the add or edit handlers run.
 */
package com.welmevik.scheduling.schedulemode.vacation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps
import com.welmevik.scheduling.schedulemode.vacation.repository.IVacationRepository
import com.welmevik.scheduling.schedulemode.vacation.repository.VacationRepositoryStates
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import com.welmevik.scheduling.schedulemode.vacation.utils.TimeType
import com.prolificinteractive.materialcalendarview.CalendarDay

class VacationViewModel(
    internal val repository: IVacationRepository,
    private val dateUtil: IDateUtil,
    internal val groupManager: IGroupPrefManager
) : ViewModel(), IVacationViewModel, IVacationListener {

    /**
     * Written only by the repository source in init and by modeSelected; the view reads it through
     * list.
     */
    internal val mList = MutableLiveData<List<VacationScheduleProps>>()
    val list: LiveData<List<VacationScheduleProps>> get() = mList

    internal val mSelectedVacation = MutableLiveData<VacationScheduleProps>()
    val selectedVacation: LiveData<VacationScheduleProps> get() = mSelectedVacation

    /**
     * Read with !! during conversion both ways, so it must be set before the first repository
     * emission or any modeSelected call; it also picks the default time format for new vacations.
     */
    val is24Hour = MutableLiveData<Boolean>()

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility

    private val mShowRefreshProgress = MutableLiveData<Boolean>()
    override val showRefreshProgress: MutableLiveData<Boolean>
        get() = mShowRefreshProgress

    override val isEditMode: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * With the default 0, onAddVacationClick always reports the maximum-number error, because any
     * list size is >= 0.
     */
    var maxVacationNum: Int = 0
    val vacationName = MutableLiveData<String>()

    private val mActionObservable = MutableLiveData<VacationViewModelEvent>()
    /**
     * A MediatorLiveData observes its sources only while it has an active observer. The repository
     * list and state sources added in init therefore update mList and the loaders only while
     * actionObservable is observed.
     */
    internal val vacationMediator = MediatorLiveData<Event<VacationViewModelEvent>>()

    val actionObservable: LiveData<Event<VacationViewModelEvent>>
        get() = vacationMediator

    /**
     * This function creates list of vacation schedules from vacation list
     *
     * @param list list of vacation which is used to create list of vacation schedules
     * @return list of vacation schedules
     */
    fun createVacationScheduleList(list: ArrayList<VacationScheduleProps>): ArrayList<VacationSchedule> {
        val vacationScheduleList = arrayListOf<VacationSchedule>()
        for (vacationProps in list) {
            val modeId = vacationProps.modeId
            // The start is taken from the first date with the start time and the end from the last
            // date with the end time, so dates must not be empty.
            val start = dateUtil.getDateFromVacationDay(
                vacationProps.dates.first(), vacationProps.vacationStartTime, is24Hour.value!!
            )
            val end = dateUtil.getDateFromVacationDay(
                vacationProps.dates.last(), vacationProps.vacationEndTime, is24Hour.value!!
            )
            val isEnable = vacationProps.isEnable
            // A missing name is sent as an empty string.
            val vacationName = vacationProps.vacationName ?: ""
            vacationScheduleList.add(VacationSchedule(modeId, start, end, isEnable, vacationName))
        }
        return vacationScheduleList
    }

    override fun onAddVacationClick() {
        isEditMode.value = false
        // Clearing editedVacation means modeSelected removes no existing entry and only appends
        // the new one.
        editedVacation = null
        vacationName.value = ""
        // For example, with maxVacationNum 3 and three vacations listed, the error event is posted
        // instead of opening the editor; list must already hold a value.
        if (list.value!!.size >= maxVacationNum) {
            mActionObservable.value = VacationViewModelEvent.SHOW_MAX_VACATIONS_NUMBER_ERROR
        } else {
            mActionObservable.value = VacationViewModelEvent.TO_EDIT_VACATION_VIEW
        }
    }

    override fun onEditVacationClick(calendarDay: CalendarDay) {
        // Picks the first vacation whose days include the tapped day, or null if none does.
        val tempProps =
            list.value!!.find { vacationProps -> vacationProps.dates.contains(calendarDay) }
        mSelectedVacation.value = tempProps
        editedVacation = tempProps
        isEditMode.value = true
        mActionObservable.value = VacationViewModelEvent.TO_EDIT_VACATION_VIEW
    }

    override fun onVacationDatesSelected(isSelected: Boolean, dates: List<CalendarDay>) {
        // In edit mode the mode, times and enabled flag are kept, and only the dates and the
        // current name are replaced.
        if (isEditMode.value!!) {
            mSelectedVacation.value = selectedVacation.value!!.let { props ->
                VacationScheduleProps(
                    props.modeId,
                    dates,
                    props.vacationStartTime,
                    props.vacationEndTime,
                    props.isEnable,
                    vacationName.value ?: ""
                )
            }
        } else {
            // Clearing every date also clears the selection, so modeSelected then does nothing.
            if (dates.isNotEmpty()) {
                // New vacations start and end at midnight, written in the format that matches
                // is24Hour; modeId stays empty until modeSelected assigns one.
                mSelectedVacation.value = if (is24Hour.value == true) {
                    VacationScheduleProps(
                        modeId = "", dates = dates,
                        vacationStartTime = "00:00", vacationEndTime = "00:00",
                        isEnable = isSelected, vacationName = vacationName.value ?: ""
                    )
                } else {
                    VacationScheduleProps(
                        modeId = "", dates = dates,
                        vacationStartTime = "12:00 AM", vacationEndTime = "12:00 AM",
                        isEnable = isSelected, vacationName = vacationName.value ?: ""
                    )
                }
            } else {
                mSelectedVacation.value = null
            }
        }
    }

    override fun onVacationTimeSelected(timeProps: TimeProps) {
        // The typed name is written into the current props before they are copied below, so it
        // survives the rebuild.
        mSelectedVacation.value?.vacationName = vacationName.value.toString()
        val modeId = mSelectedVacation.value?.modeId ?: "-1"
        val time = timeProps.time
        val isEnable = mSelectedVacation.value!!.isEnable
        val vacationName = mSelectedVacation.value!!.vacationName
        val dates = mSelectedVacation.value!!.dates
        // STARTS replaces only the start time, and any other type replaces only the end time; the
        // dates, name and enabled flag are carried over.
        mSelectedVacation.value = if (timeProps.timeType == TimeType.STARTS) {
            VacationScheduleProps(
                modeId, dates, time, mSelectedVacation.value!!.vacationEndTime, isEnable, vacationName
            )
        } else {
            VacationScheduleProps(
                modeId, dates, mSelectedVacation.value!!.vacationStartTime, time, isEnable, vacationName
            )
        }
    }

    /**
     * The vacation as it stood in the list when its editing began; modeSelected replaces it.
     */
    private var editedVacation: VacationScheduleProps? = null

    /**
     * Fetches the vacation schedules of the current device.
     */
    fun fetchSchedules() {
        // Does nothing while no device id is known.
        groupManager.deviceId.value?.let { repository.fetchVacationSchedules(it) }
    }

    /**
     * Completes the vacation being created or edited with the chosen mode and sends the device's
     * vacation list, with it in place of the edited one, to the cloud.
     */
    fun modeSelected(modeId: Int) {
        // With nothing selected, no change is made and nothing is sent.
        val selected = mSelectedVacation.value ?: return
        // This mutates the selected object in place, which may be the same instance that is still
        // held in list.
        selected.modeId = modeId.toString()
        selected.vacationName = vacationName.value ?: selected.vacationName
        // The filter compares by identity. It drops the original of the edited vacation and the
        // selected instance, so neither appears twice, along with any entry whose modeId is not an
        // integer. For example, [A "5", B "7"] while editing A into A' gives [B, A'].
        val newList = ArrayList(list.value.orEmpty().filter {
            it !== editedVacation && it !== selected && it.modeId.toIntOrNull() != null
        })
        newList.add(selected)
        // The local list changes before the repository call, so the calendar shows the result at
        // once.
        mList.value = newList
        mSelectedVacation.value = null
        editedVacation = null
        isEditMode.value = false
        // The full list is sent rather than only the changed vacation; an empty id is passed when
        // no device is known.
        repository.setVacationSchedules(groupManager.deviceId.value ?: "", createVacationScheduleList(newList))
    }

    override fun updateVacationName(vacationName: String) {
        this.vacationName.value = vacationName
        if (isEditMode.value!!) {
            // This changes the object in place, so observers of selectedVacation are not notified.
            mSelectedVacation.value?.vacationName = vacationName
        }
    }

    init {
        // These defaults make the !! reads of isEditMode in the handlers safe before any user
        // action.
        isEditMode.value = false
        vacationName.value = ""

        // Each action is wrapped in a new Event so observers can handle it once.
        vacationMediator.addSource(mActionObservable) { vacationMediator.value = Event(it) }

        // Each emission replaces the whole list; every schedule is expanded into its calendar
        // days, and its times are formatted according to is24Hour.
        vacationMediator.addSource(repository.vacationScheduleList) { schedules ->
            mList.value = schedules!!.let { vacationSchedules ->
                val vacationScheduleProps = arrayListOf<VacationScheduleProps>()
                if (vacationSchedules.isNotEmpty()) {
                    for (vacationSchedule in vacationSchedules) {
                        vacationScheduleProps.add(
                            VacationScheduleProps(
                                modeId = vacationSchedule.modeId,
                                dates = dateUtil.getVacationDays(
                                    vacationSchedule.start, vacationSchedule.end
                                ),
                                vacationStartTime = dateUtil.formatTime(
                                    vacationSchedule.start, is24Hour.value!!, true
                                ),
                                vacationEndTime = dateUtil.formatTime(
                                    vacationSchedule.end, is24Hour.value!!, true
                                ),
                                isEnable = vacationSchedule.isEnabled,
                                vacationName = vacationSchedule.vacationName ?: ""
                            )
                        )
                    }
                }
                vacationScheduleProps
            }
        }

        vacationMediator.addSource(repository.repositoryStates) {
            // Only LOADING shows the loader and refresh progress; every other state hides both.
            when (it!!) {
                VacationRepositoryStates.LOADING -> {
                    mLoaderVisibility.value = true
                    mShowRefreshProgress.value = true
                }
                VacationRepositoryStates.LOADING_COMPLETED -> {
                    mLoaderVisibility.value = false
                    mShowRefreshProgress.value = false
                }
                VacationRepositoryStates.RESPONSE_SUCCESS -> {
                    mLoaderVisibility.value = false
                    mShowRefreshProgress.value = false
                }
                VacationRepositoryStates.RESPONSE_FAILURE -> {
                    mLoaderVisibility.value = false
                    mShowRefreshProgress.value = false
                }
            }
        }
    }
}
