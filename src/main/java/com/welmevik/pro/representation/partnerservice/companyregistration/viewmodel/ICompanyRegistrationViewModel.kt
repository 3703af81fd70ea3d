package com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * State and click handlers for the company registration screen. Each editable field has a matching
 * error label, and the field values are mutable so the view can write user input back into them.
 */
interface ICompanyRegistrationViewModel {

    /**
     * Warning to show that the Terms of service is mandatory
     */
    val tosWarningVisibility: MutableLiveData<Boolean>

    /**
     * Show progressbar when making network calls.
     */
    val loaderVisibility: LiveData<Boolean>

    /**
     * Which UI view to show to the user
     */
    val isInUpdateView: MutableLiveData<Boolean>

    /**
     * Is editing enabled?
     */
    val canEdit: MutableLiveData<Boolean>

    /**
     * Is editing brand enabled during update
     */
    val canEditBrand: MutableLiveData<Boolean>

    /**
     * Visibility of VAT number field.
     */
    val vatNumberVisibility: MutableLiveData<Boolean>

    /**
     * Selected brand name.
     */
    val selectedBrandName: MutableLiveData<String>

    /**
     * Stateful property to hold text for brand selection view
     */
    val brandSelectionLabel: MutableLiveData<String>

    /**
     * Stateful property to hold error text for brand selection view
     */
    val brandErrorLabel: MutableLiveData<String>

    /**
     * Stateful property to hold text for company name view
     */
    val companyName: MutableLiveData<String>

    /**
     * Stateful property to hold error text for company name view
     */
    val companyNameErrorLabel: MutableLiveData<String>

    /**
     * Stateful property to hold text for contact name view
     */
    val contactName: MutableLiveData<String>

    /**
     * Stateful property to hold error text for contact name view
     */
    val contactNameErrorLabel: MutableLiveData<String>


    /**
     * Stateful property to hold text for contact email view
     */
    val contactEmail: MutableLiveData<String>

    /**
     * Stateful property to hold error text for contact email view
     */
    val contactEmailErrorLabel: MutableLiveData<String>

    /**
     * Stateful property to hold text for VAT number view
     */
    val vatNumber: MutableLiveData<String>

    /**
     * Stateful property to hold error text for VAT number view
     */
    val vatNumberErrorLabel: MutableLiveData<String>

    /**
     * Stateful property to hold text for contact phone view
     */
    val contactPhone: MutableLiveData<String>

    /**
     * Stateful property to hold error text for  contact phone view
     */
    val contactPhoneErrorLabel: MutableLiveData<String>

    /**
     * Stateful property to hold text for checkbox
     */
    val isTermsChecked: MutableLiveData<Boolean>

    /**
     * Function to register the company.
     */
    fun onRegisterCompanyClick()

    /**
     * Handles click on the brand selection field.
     */
    fun onBrandClick()

    /**
     * Function to show the Terms and Conditions.
     */
    fun onTermsClick()
}
