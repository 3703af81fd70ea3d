/*
 * Checks the fields of the company registration form. Each check returns a Pair of a localized
 * error message and a validity flag, and a valid field carries an empty message. validateVATNumber
 * picks a country's pattern from CountryVATRegex and hands it to matchVATNumber.
 * validateEUCountries yields the flag that validateServicePartnerName takes as isEUCountry. The
 * injected Context supplies every message, through getStringFromSelectedLocale, and the name
 * length limit, from integer resources.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.utils

import android.content.Context
import android.text.TextUtils
import com.welmevik.core.utils.manager.user.CountryCode
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.pro.R
import java.util.regex.Pattern

/**
 * Holds no state besides the Context, so one instance can validate any number of fields in any
 * order.
 */
class CompanyRegistrationValidator (val context: Context) : ICompanyRegistrationValidator {

    /**
     * Tests membership in the same 28 country codes that validateVATNumber dispatches on, so a
     * code added here needs a matching branch there, or that country accepts any non-empty VAT
     * number. Any code not listed, including unknown ones, returns false.
     */
    override fun validateEUCountries(countryCode: Int): Boolean {
       return (countryCode == CountryCode.AUSTRIA.value ||
                     countryCode == CountryCode.BELGIUM.value ||
                     countryCode == CountryCode.BULGARIA.value ||
                     countryCode == CountryCode.CROATIA.value ||
                     countryCode == CountryCode.CYPRUS.value ||
                     countryCode == CountryCode.CZECH_REPUBLIC.value ||
                     countryCode == CountryCode.GERMANY.value ||
                     countryCode == CountryCode.DENMARK.value ||
                     countryCode == CountryCode.ESTONIA.value ||
                     countryCode == CountryCode.GREECE.value ||
                     countryCode == CountryCode.SPAIN.value ||
                     countryCode == CountryCode.FINLAND.value ||
                     countryCode == CountryCode.FRANCE.value ||
                     countryCode == CountryCode.UNITED_KINGDOM.value ||
                     countryCode == CountryCode.HUNGARY.value ||
                     countryCode == CountryCode.IRELAND.value ||
                     countryCode == CountryCode.ITALY.value ||
                     countryCode == CountryCode.LITHUANIA.value ||
                     countryCode == CountryCode.LUXEMBOURG.value ||
                     countryCode == CountryCode.LATVIA.value ||
                     countryCode == CountryCode.MALTA.value ||
                     countryCode == CountryCode.NETHERLANDS.value ||
                     countryCode == CountryCode.POLAND.value ||
                     countryCode == CountryCode.PORTUGAL.value ||
                     countryCode == CountryCode.ROMANIA.value ||
                     countryCode == CountryCode.SWEDEN.value ||
                     countryCode == CountryCode.SLOVAKIA.value ||
                     countryCode == CountryCode.SLOVENIA.value)
    }

    /**
     * Fails only when both ids are null. An empty string counts as a chosen brand, so ("", null)
     * passes.
     */
    override fun validateBrand(brandId: String?, supplementaryBrandId: String?): Pair<String, Boolean> {
      return if (brandId == null && supplementaryBrandId == null) {
          Pair(context.getStringFromSelectedLocale(R.string.validation_empty_field), false)
      } else {
          Pair("", true)
      }

    }

    /**
     * A null or empty VAT number fails before the country is looked at. Otherwise countryId must
     * be non-null, because the !! on the first comparison throws a NullPointerException.
     */
    override fun validateVATNumber(countryId: Int?, vatNumber: String?): Pair<String, Boolean> {
        return if (!vatNumber.isNullOrEmpty()){
            // Each branch maps one country code to its CountryVATRegex entry. For example, the
            // Austrian code with "ATU12345678" reaches the AUSTRIA pattern and passes.
            if (countryId!! == CountryCode.AUSTRIA.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.AUSTRIA.value)
            } else if (countryId == CountryCode.BELGIUM.value){
                matchVATNumber(vatNumber!!, CountryVATRegex.BELGIUM.value)
            } else if (countryId == CountryCode.BULGARIA.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.BULGARIA.value)
            } else if (countryId == CountryCode.CROATIA.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.CROATIA.value)
            } else if (countryId == CountryCode.CYPRUS.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.CYPRUS.value)
            } else if (countryId == CountryCode.CZECH_REPUBLIC.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.CZECH_REPUBLIC.value)
            } else if (countryId == CountryCode.GERMANY.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.GERMANY.value)
            } else if (countryId == CountryCode.DENMARK.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.DENMARK.value)
            } else if (countryId == CountryCode.ESTONIA.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.ESTONIA.value)
            } else if (countryId == CountryCode.GREECE.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.GREECE.value)
            } else if (countryId == CountryCode.SPAIN.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.SPAIN.value)
            } else if (countryId == CountryCode.FINLAND.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.FINLAND.value)
            } else if (countryId == CountryCode.FRANCE.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.FRANCE.value)
            } else if (countryId == CountryCode.UNITED_KINGDOM.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.UNITED_KINGDOM.value)
            } else if (countryId == CountryCode.HUNGARY.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.HUNGARY.value)
            } else if (countryId == CountryCode.IRELAND.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.IRELAND.value)
            } else if (countryId == CountryCode.ITALY.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.ITALY.value)
            } else if (countryId == CountryCode.LITHUANIA.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.LITHUANIA.value)
            } else if (countryId == CountryCode.LUXEMBOURG.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.LUXEMBOURG.value)
            } else if (countryId == CountryCode.LATVIA.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.LATVIA.value)
            } else if (countryId == CountryCode.MALTA.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.MALTA.value)
            } else if (countryId == CountryCode.NETHERLANDS.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.NETHERLANDS.value)
            } else if (countryId == CountryCode.POLAND.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.POLAND.value)
            } else if (countryId == CountryCode.PORTUGAL.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.PORTUGAL.value)
            } else if (countryId == CountryCode.ROMANIA.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.ROMANIA.value)
            } else if (countryId == CountryCode.SWEDEN.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.SWEDEN.value)
            } else if (countryId == CountryCode.SLOVAKIA.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.SLOVAKIA.value)
            } else if (countryId == CountryCode.SLOVENIA.value){
                return matchVATNumber(vatNumber!!, CountryVATRegex.SLOVENIA.value)
            } else{
                return Pair("", true)
            }
        } else{
            Pair(context.getStringFromSelectedLocale(R.string.validation_empty_field), false)
        }
    }

    /**
     * Compiles the pattern again on every call. matches() requires the whole input to fit, so
     * "ATU12345678 " with a trailing space fails, and so does lower-case "atu12345678". A trailing
     * $ in a pattern changes nothing here.
     */
    fun matchVATNumber(
        vatNumber: String,
        countryVatNumber: String
    ): Pair<String, Boolean> {
        return if (Pattern.compile(countryVatNumber)
                .matcher(vatNumber)
                .matches()
        ) Pair("", true) else Pair(
            context.getStringFromSelectedLocale(R.string.validation_vat_number_field),
            false
        )
    }

    /**
     * TextUtils.isEmpty covers both null and empty names and returns the empty-field error for
     * either. A name made only of spaces passes.
     */
    override fun validateServicePartnerName(
        servicePartnerName: String?,
        isEUCountry: Boolean
    ): Pair<String, Boolean> {
        return if (TextUtils.isEmpty(servicePartnerName))
            Pair(
                context.getStringFromSelectedLocale(R.string.validation_empty_field),
                false
            ) else {
            // The length limit applies only when isEUCountry is true. Outside the EU, a name of
            // any length passes.
            if (isEUCountry) {
                // The comparison is strict. If the resource held 40, a 40-character name would
                // pass and a 41-character one would fail with the long-field message.
                if (servicePartnerName!!.length >
                    context.resources.getInteger(R.integer.service_partner_name_max_length)
                )
                    Pair(
                        context.getStringFromSelectedLocale(R.string.validation_long_field),
                        false
                    ) else {
                    return Pair("", true)
                }
            } else {
                return Pair("", true)
            }
        }
    }
}
