/*
 * Lower-cases both names in the device's default locale before comparing, so "bosch" and "Bosch"
 * compare as equal and return 0.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.view

import com.welmevik.network.model.response.AvailableBrands
import java.util.Locale

/**
 * Orders brands by name, ignoring case.
 */
class AvailableBrandsNameComparator : Comparator<AvailableBrands> {
    override fun compare(first: AvailableBrands, second: AvailableBrands): Int =
        first.name.lowercase(Locale.getDefault()).compareTo(second.name.lowercase(Locale.getDefault()))
}
