/*
 * Turns each new brand list into a letter picker and arms the next button. The list is sorted, the
 * uppercase first letter of each brand is collected, and the distinct letters fill the fragment's
 * picker. The next button then gets a new listener holding those letters, the picker, the full
 * list, a fresh flag and an empty result list. The view model's selection label is reset to the
 * starting-letter prompt on every emission.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import androidx.lifecycle.Observer
import com.welmevik.network.model.response.AvailableBrands
import com.welmevik.pro.R
import com.welmevik.pro.representation.partnerservice.companyregistration.view.AvailableBrandsFragment
import com.welmevik.pro.representation.partnerservice.companyregistration.view.AvailableBrandsNameComparator
import com.welmevik.pro.representation.partnerservice.companyregistration.view.AvailableBrandsNextClickListener
import java.util.Locale
import kotlin.jvm.internal.Ref

class AvailableBrandsListObserver(private val fragment: AvailableBrandsFragment) :
    Observer<ArrayList<AvailableBrands>> {
    override fun onChanged(it: ArrayList<AvailableBrands>) {
        val pickerView = fragment.binding.brandPicker
        val brandFirstAlphabetList = mutableListOf<String>()
        fragment.mViewModel.brandSelectionLabel.value =
            fragment.getString(R.string.select_starting_letter)
        // Mutable boolean box, false at creation, handed to the click listener so it can record
        // state across clicks; a new one per emission means every new list starts unclicked.
        val nextClicked = Ref.BooleanRef()

        // Letters follow the comparator's brand order, and distinct keeps first occurrences in
        // that order, so letters A, A, B become A, B; each brand name needs at least one character
        // for its first letter to be taken.
        val availableAlphabets = it.sortedWith(AvailableBrandsNameComparator())
        for (brandItem in availableAlphabets) {
            brandFirstAlphabetList.add(
                brandItem.name.toCharArray()[0].toString().uppercase(Locale.getDefault())
            )
        }
        val distinctAlphabets = brandFirstAlphabetList.distinct()
        fragment.refreshPicker(
            brandFirstAlphabetList.distinct(),
            pickerView
        )

        // Starts empty on every emission and is passed to the listener to fill.
        val availableBrandList = mutableListOf<AvailableBrands>()
        fragment.binding.next.setOnClickListener(
            AvailableBrandsNextClickListener(
                nextClicked,
                fragment,
                distinctAlphabets,
                pickerView,
                it,
                availableBrandList
            )
        )
    }
}
