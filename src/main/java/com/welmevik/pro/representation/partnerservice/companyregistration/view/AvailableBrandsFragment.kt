/*
 * Dialog for the two-step brand picker. Its view model comes from the activity's
 * ViewModelProvider, so it outlives the dialog and is shared with anything else that asks that
 * activity for CompanyRegistrationViewModel. onCreateView binds the layout to that view model and
 * passes brand list updates to AvailableBrandsListObserver. refreshPicker reloads the NumberPicker
 * for each step.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentAvaiableBrandsListDialogBinding
import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.CompanyRegistrationViewModel
import com.welmevik.scheduling.schedulemode.modes.view.AvailableBrandsListObserver
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Brand picker of the company registration: first the starting letter, then a brand with that
 * letter; the chosen brand goes to the registration's (activity-scoped) view model.
 */
class AvailableBrandsFragment : DialogFragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    lateinit var binding: FragmentAvaiableBrandsListDialogBinding

    /**
     * Lazy, so requireActivity runs on first use in onCreateView, after the dialog is attached.
     */
    val mViewModel: CompanyRegistrationViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance()).get(CompanyRegistrationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_avaiable_brands_list_dialog, container, false)
        // Tying the binding and the observer to the view's lifecycle stops updates when the
        // dialog's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        mViewModel.availableBrands.observe(viewLifecycleOwner, AvailableBrandsListObserver(this))
        return binding.root
    }

    /**
     * Shows the given values in the picker, starting at the first one.
     */
    fun refreshPicker(values: List<String>, pickerView: NumberPicker) {
        // Clearing the labels first keeps the old label array from being paired with the new
        // range, for example when 26 letters give way to 3 brands and maxValue drops from 25 to 2.
        pickerView.displayedValues = null
        pickerView.minValue = 0
        // An empty list still gives the range 0..0 with no labels, so the picker shows a plain 0.
        pickerView.maxValue = (values.size - 1).coerceAtLeast(0)
        pickerView.displayedValues = if (values.isEmpty()) null else values.toTypedArray()
        pickerView.value = 0
        pickerView.wrapSelectorWheel = false
    }
}
