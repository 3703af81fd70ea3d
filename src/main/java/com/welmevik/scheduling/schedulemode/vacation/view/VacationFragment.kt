/*
 * Shows the user's vacation schedules in a RecyclerView with swipe-to-refresh. It shares
 * VacationViewModel and ScheduleModeViewModel with the host activity. onCreate builds the adapter
 * and registers observers, and onCreateView then binds the adapter and starts a fetch. Each time
 * the schedule list changes, the whole list and the mode's maximum vacation count are wrapped into
 * one VacationCalendarProps item for the adapter.
 */
package com.welmevik.scheduling.schedulemode.vacation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.timepicker.ITimeUtil
import com.welmevik.history.chart.ChartActivityObserver
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.FragmentVacationBinding
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.vacation.props.VacationCalendarProps
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class VacationFragment : Fragment(), KodeinAware, ISchedulingHeaderTitle {

    override val kodein: Kodein by closestKodein()
    override val kodeinContext: KodeinContext<*> = AnyKodeinContext

    override var title: String = ""

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance;
     * first access must come after the fragment is attached.
     */
    private val viewModel: VacationViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(
            VacationViewModel::class.java
        )
    }

    private val modeViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(
            ScheduleModeViewModel::class.java
        )
    }

    lateinit var vacationAdapter: VacationAdapter

    internal val router: IScheduleModeRouter by instance()
    private val timeUtil: ITimeUtil by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.vacation)
        // Must run before onCreateView, which hands this lateinit adapter to the RecyclerView.
        vacationAdapter = VacationAdapter(requireContext(), viewModel)
        // Uses the fragment itself as lifecycle owner, so updates keep arriving while the view is
        // destroyed and recreated.
        viewModel.list.observe(this, vacationListObserver)
        viewModel.vacationMediator.observe(this, ChartActivityObserver(2, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_vacation, container, false
        ) as FragmentVacationBinding
        mBinding.lifecycleOwner = this
        val recyclerLayoutManager = LinearLayoutManager(inflater.context)
        mBinding.vacationRecyclerView.apply {
            layoutManager = recyclerLayoutManager
            adapter = vacationAdapter
            setHasFixedSize(true)
        }
        mBinding.viewModel = viewModel
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchSchedules()
        }
        // Each new view starts with no selected vacation before schedules are reloaded.
        viewModel.mSelectedVacation.value = null
        viewModel.fetchSchedules()
        // Reads the device's 24-hour clock setting into the view model each time the view is
        // created.
        viewModel.is24Hour.value = timeUtil.is24Hour(requireContext())
        return mBinding.root
    }

    private val vacationListObserver =
        Observer<List<VacationScheduleProps>> { t ->
            t?.let {
                // Falls back to 0 when the mode configuration has not loaded yet; for example, a
                // configuration with maxNumVacations 3 and two schedules yields one
                // VacationCalendarProps(3, twoSchedules).
                viewModel.maxVacationNum = modeViewModel.modeConfigurationList.value?.maxNumVacations ?: 0
                vacationAdapter.updateUI(listOf(VacationCalendarProps(viewModel.maxVacationNum, it)))
            }
        }

    /**
     * Every action, whatever its kind, triggers a refetch; a status whose action is null throws at
     * the non-null assertion.
     */
    private val actionObserver =
        Observer<VacationActionStatus> { t ->
            t?.let {
                when (it.action!!) {
                    VacationAction.POST -> {
                        viewModel.fetchSchedules()
                    }
                    VacationAction.PUT -> {
                        viewModel.fetchSchedules()
                    }
                    else -> {
                        viewModel.fetchSchedules()
                    }
                }
                viewModel.vacationMediator.value
            }
        }
}

enum class VacationAction {
    POST,
    PUT,
    DELETE,
    GET
}

/**
 * Pairs the action that ran with a boolean status flag.
 */
data class VacationActionStatus(val action: VacationAction?, val status: Boolean)
