/*
 * Shows the vacation start and end time rows plus a bold date range, and turns the confirm and
 * cancel buttons into navigation. All state comes from the activity-scoped VacationViewModel, so
 * selectedVacation and isEditMode must be set before this fragment is created. onCreate builds the
 * adapter and fills it with a header and two time rows. onCreateView then attaches that same
 * adapter to the recycler view and binds the fragment as the layout's listener. Most of the other
 * listener callbacks have empty bodies.
 */
package com.welmevik.scheduling.schedulemode.vacation.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.pro.R
import com.welmevik.scheduling.databinding.FragmentVacationTimeBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.utils.TimeType
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The screen where user can define the start and end time of the vacation mode
 */
class VacationTimeFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {
    override val kodein by kodein()

    /**
     * Scoped to the activity rather than the fragment, so every fragment that asks from the same
     * activity gets the same instance and sees the same selectedVacation. The factory comes from
     * Kodein.
     */
    val viewModel: VacationViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance()).get(VacationViewModel::class.java)
    }

    /**
     * Set once in onCreate from the edit-mode flag. The private setter keeps outside callers from
     * changing it.
     */
    override var title: String = ""
        private set

    private val router: IScheduleModeRouter by instance()

    lateinit var vacationAdapter: VacationAdapter

    /**
     * modeId is stored as a string, so it is parsed here. For example, "7" becomes 7, while a
     * missing or non-numeric id becomes -1.
     */
    override fun onPositiveClick() {
        router.navigateFromVacationTimeToModeSelection(
            viewModel.selectedVacation.value?.modeId?.toIntOrNull() ?: -1,
            viewModel.isEditMode.value!!
        )
    }

    override fun onCancelClick() {
        findNavController().navigateUp()
    }

    override fun onDisableClick() {
    }

    override fun onCancelButtonClick() {
    }

    override fun onNextClick() {
    }

    override fun onModeClick(props: ScheduleModeProps) {
    }

    override fun onModeInfoButtonClicked(modeType: Int, modeCreationType: String) {
        super.onModeInfoButtonClicked(modeType, modeCreationType)
    }

    override fun onSettingClick(id: Int, isEnabled: Boolean) {
    }

    override fun onModeItemSelected(id: Int) {
    }

    override fun onModeSwipe(props: ScheduleModeProps) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vacationAdapter = VacationAdapter(requireContext(), viewModel)

        // The !! throws if isEditMode has no value yet, so the view model must be filled before
        // this fragment is created.
        title = if (viewModel.isEditMode.value!!)
            getString(R.string.edit_vacation)
        else
            getString(R.string.create_vacation)

        // The adapter shows rows in list order: the title message, then Starts, then Ends. If
        // there is no selected vacation, both times fall back to "00:00".
        val modelList = mutableListOf<Any>().apply {
            add(TitleMessageProps(getString(R.string.vacation_start_title)))
            add(
                TimeProps(
                    getString(R.string.scheduling_starts),
                    viewModel.selectedVacation.value?.vacationStartTime
                        ?: "00:00",
                    TimeType.STARTS,
                    "",
                    ""
                )
            )
            add(
                TimeProps(
                    getString(R.string.scheduling_ends),
                    viewModel.selectedVacation.value?.vacationEndTime
                        ?: "00:00",
                    TimeType.ENDS,
                    "",
                    ""
                )
            )
        }
        // Runs in onCreate, before onCreateView, so the adapter already holds its rows when the
        // recycler view is attached.
        vacationAdapter.updateUI(modelList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentVacationTimeBinding>(
            inflater,
            R.layout.fragment_vacation_time, container, false
        )
            .apply {
                // Needed so LiveData used by expressions in the layout updates the bound views.
                lifecycleOwner = this@VacationTimeFragment
                val layoutManager = LinearLayoutManager(inflater.context)
                vacationTimeRecyclerView.layoutManager = layoutManager
                vacationTimeRecyclerView.adapter = vacationAdapter
                vacationTimeRecyclerView.setHasFixedSize(true)

                vacationTimeRecyclerView.addItemDecoration(
                    DividerItemDecoration(
                        vacationTimeRecyclerView.context,
                        DividerItemDecoration.VERTICAL
                    )
                )
                listener = this@VacationTimeFragment
                viewModel = this@VacationTimeFragment.viewModel
                val dates =
                    SpannableStringBuilder().append(getString(R.string.vacation_start_end_dates))
                val styleBold = StyleSpan(Typeface.BOLD)
                // Recorded after the label is appended, so only the dates that follow are bolded.
                // For example, if the label is 12 characters long, the span runs from index 12 to
                // the end.
                var startPos: Int = dates.length
                // Shows the first and last entries of dates as a range. If there is only one date,
                // both ends show the same value.
                dates.append(
                    "${this@VacationTimeFragment.viewModel.selectedVacation.value?.dates?.first()
                        ?.date} - ${this@VacationTimeFragment.viewModel.selectedVacation.value?.dates?.last()?.date}."
                )
                // With INCLUSIVE_EXCLUSIVE, text later inserted at the start of the span would be
                // bold, but text added at its end would not.
                dates.setSpan(styleBold, startPos, dates.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                vacationDates.text = dates
            }
        return binding.root
    }
}
