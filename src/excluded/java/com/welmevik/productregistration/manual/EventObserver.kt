/*
 * Turns one-time events from the manual registration view model into actions on ManualFragment.
 * Each event's content is taken once, read as a ManualViewModelState and dispatched to navigation,
 * an error message or a date picker dialog. It reads the fragment's view models, suggestion list,
 * router, date helper and inflater, so onCreateView must have run before any event arrives. The
 * date dialog writes its choice into the view model, where the create-system branch later formats
 * it.
 */
package com.welmevik.productregistration.manual

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.productregistration.databinding.DialogDatePickerBinding
import com.welmevik.productregistration.manual.viewmodel.ManualViewModelState
import java.util.Calendar
import java.util.Date

class EventObserver(private val fragment: ManualFragment) : Observer<Event<*>> {

    override fun onChanged(event: Event<*>) {
        fragment.onEventChangeForNavigation(event)
    }

    /**
     * Already-handled or null content does nothing, and the trailing elvis makes the whole
     * expression Unit either way.
     */
    private fun ManualFragment.onEventChangeForNavigation(event: Event<*>) = (event.getContentIfNotHandled() as ManualViewModelState?)?.let {
        when (it) {
            ManualViewModelState.NAVIGATE_TO_CREATE_SYSTEM -> {
                var dealerId = ""
                var installationDate = ""
                // The dealer id is looked up only when systemIdFlow holds true. If several
                // partners share the typed name, the last match wins; with no match the id stays
                // empty.
                if (mProductRegistrationViewModel.systemIdFlow.value!!) suggestionList?.forEach { suggestionList ->
                    if (suggestionList.name == mViewModel.installerNameInput.get()) {
                        dealerId = suggestionList.id.toString()
                    }
                }
                try {
                    // A date picked in the dialog takes precedence over the typed date input.
                    installationDate = mViewModel.selectedDate.get()?.let { selectedDate ->  dateUtil.getFormattedDate(selectedDate) }
                            ?: dateUtil.getFormattedDate(mViewModel.dateInput.get().toString())
                } catch (exception: NumberFormatException) {
                    // On a bad date this navigates once, without dealer or date.
                    router.navigateToSubmitSystemFragment(this@onEventChangeForNavigation, mViewModel.systemIdInput.get().toString())
                    return@let
                }
                router.navigateToSubmitSystemFragment(this@onEventChangeForNavigation, mViewModel.systemIdInput.get().toString(), dealerId, installationDate)
            }
            ManualViewModelState.SHOW_NO_CONNECTION_VIEW -> context?.let { showError(it, getString(R.string.common_error)) }
            ManualViewModelState.PRODUCT_REGISTRATION_NOT_POSSIBLE -> context?.let { showError(it, getString(R.string.product_registration_not_possible)) }
            ManualViewModelState.SHOW_DATE_DIALOG -> showDateDialog()
            else -> {}
        }
    } ?: Unit

    private fun ManualFragment.showDateDialog() {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val dialogView = DataBindingUtil.inflate<DialogDatePickerBinding>(inflater, R.layout.dialog_date_picker, null, false)
        dialogView.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogView.btnSubmit.setOnClickListener {
            // calendarView.date is in epoch milliseconds. The date is stored as Date.toString()
            // text, which the create-system branch then formats.
            val date = dialogView.datePicker.calendarView.date
            val calendar = Calendar.getInstance().apply { time = Date(date) }

            mViewModel.apply {
                isDateProvided.set(true)
                selectedDate.set(calendar.time.toString())
                isDateSelected = true
                // Re-evaluates validity now that a date counts as provided.
                areInputsValid()
            }
            dialog.dismiss()
        }
        val view: View = dialogView.root
        dialog.setView(view)
        dialog.show()
    }

}
