/*
 * Sets out the registration field checks. Each Pair-returning method gives either an error message
 * with false, or an empty message with true.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.utils

interface ICompanyRegistrationValidator {
    fun validateEUCountries(countryCode: Int): Boolean
    fun validateBrand(brandId: String?, supplementaryBrandId: String?): Pair<String, Boolean>
    fun validateVATNumber(countryId: Int?, vatNumber: String?): Pair<String, Boolean>
    fun validateServicePartnerName(servicePartnerName: String?, isEUCountry: Boolean): Pair<String, Boolean>
}
