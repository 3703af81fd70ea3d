/*
 * Runs both steps of the brand picker from one button, with the shared nextClicked flag deciding
 * the step. The flag is only ever set here, never reset. availableBrandList is filled in the first
 * step and indexed by the picker value in the second.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.view

import android.view.View
import android.widget.NumberPicker
import com.welmevik.network.model.response.AvailableBrands
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * "Next" of the brand picker. The first click takes the picked starting letter and shows the brands
 * that start with it; the second click selects the picked brand and closes the dialog.
 */
class AvailableBrandsNextClickListener(
    private val nextClicked: Ref.BooleanRef,
    private val fragment: AvailableBrandsFragment,
    private val alphabets: List<String>,
    private val pickerView: NumberPicker,
    private val brands: ArrayList<AvailableBrands>,
    private val availableBrandList: MutableList<AvailableBrands>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!nextClicked.element) {
            val letter = alphabets.getOrNull(pickerView.value) ?: return
            availableBrandList.clear()
            // Sorting before filtering keeps the list in case-insensitive name order; letter "B"
            // with Acme, Braun and bosch yields bosch, Braun.
            availableBrandList.addAll(
                brands.sortedWith(AvailableBrandsNameComparator()).filter {
                    it.name.uppercase(Locale.getDefault()).startsWith(letter)
                }
            )
            nextClicked.element = true
            fragment.refreshPicker(availableBrandList.map { it.name }, pickerView)
        } else {
            // If no brand started with the letter, the list is empty, so this returns and the
            // dialog stays open.
            val brand = availableBrandList.getOrNull(pickerView.value) ?: return
            with(fragment.mViewModel) {
                selectedBrand.value = brand
                selectedBrandName.value = brand.name
                brandErrorLabel.value = ""
            }
            fragment.dismiss()
        }
    }
}
