/*
 * Keeps the spare parts screen state in one MutableStateFlow and fills in its URL and its serial
 * number error. The URL joins a serial number, taken from a QR code or from the confirmed field,
 * with a language code derived from the stored service partner country. Validation checks the
 * entered serial number against the confirmed one and writes the validator's message back into
 * that same state.
 */
package com.welmevik.pro.representation.spareparts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerPrefManager
import com.welmevik.pro.representation.spareparts.props.SparePartsDataProps
import com.welmevik.pro.representation.spareparts.sparepartsvalidation.ISerialNumberValidation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel class for the spare parts
 * View is the UI for the spare part screen
 * **/
class SparePartsViewModel(
    private val serialNumberValidation: ISerialNumberValidation,
    private val servicePartnerCountryName: IServicePartnerPrefManager
) : ViewModel(), ISparePartsViewModel {

    /**
     * Each change replaces this value with a copy, so collectors of the flow receive a new
     * emission.
     */
    private val mSparePartsDataProps = MutableStateFlow(SparePartsDataProps())

    /**
     * Method is to get the spare parts url using serial number
     * serialNumber String
     * **/
    suspend fun generateSparePartsUrlFromQrCode(serialNumber: String): String {
        // Stores the URL in the shared state first, so the screen and the caller see the same
        // value.
        mSparePartsDataProps.value = mSparePartsDataProps.value.copy(
            sparePartsUrl = generateSparePartsUrl(serialNumber = serialNumber)
        )
        return mSparePartsDataProps.value.sparePartsUrl
    }

    /**
     * Method is to generate the spare parts url from the confirmed serial number
     * **/
    fun generateSparePartsUrlFromSerialNumber() {
        viewModelScope.launch {
            // Uses the confirmed serial number field rather than serialNumber.
            val serialNumber = mSparePartsDataProps.value.serialnumberValidationProps.confirmSerialNumber.value
            mSparePartsDataProps.value = mSparePartsDataProps.value.copy(
                sparePartsUrl = generateSparePartsUrl(serialNumber = serialNumber)
            )
        }
        mSparePartsDataProps.value.sparePartsUrl
    }

    suspend fun generateSparePartsUrl(serialNumber: String): String {
        val countryCode = getCountryCode()

        // For the country Sweden and serial 123, the path ends in /sv/serial/123.
        return "https://professional.example/${countryCode}/serial/${serialNumber}"

    }

    suspend fun getCountryCode(): String {
        val countryName = servicePartnerCountryName.getServicePartnerCountryNames()
        var countryCode = ""
        // Upper-casing makes the match case-insensitive, so sweden and Sweden both give sv, and
        // every other name falls back to en.
        when (countryName.uppercase()) {
            "SWEDEN" -> {
                countryCode = "sv"
            }
            else -> {
                countryCode = "en"
            }
        }
        return countryCode
    }


    override val sparePartsDataProps: MutableStateFlow<SparePartsDataProps>
        get() = mSparePartsDataProps

    override fun serialNumberValidation(): Boolean {
        val serialNumber =
            mSparePartsDataProps.value.serialnumberValidationProps.serialNumber.value
        val confirmSerialNumber =
            mSparePartsDataProps.value.serialnumberValidationProps.confirmSerialNumber.value
        val validateField =
            serialNumberValidation.validateConfirmationSerialNumber(serialNumber, confirmSerialNumber)
        // The error is overwritten on each call, so a passing check with a null message clears an
        // earlier error.
        mSparePartsDataProps.value = mSparePartsDataProps.value.copy(
            serialNumberError = validateField.message ?: ""
        )
        // A null validity counts as failed.
        return validateField.isValid ?: false
    }


}
