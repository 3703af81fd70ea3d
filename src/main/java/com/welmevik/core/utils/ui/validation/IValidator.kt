/*
 * Contract for single-field validators, each returning a localized message paired with a validity
 * flag. In the implementation shown, a valid result pairs an empty message with true.
 */
package com.welmevik.core.utils.ui.validation

interface IValidator {
    fun validateEmail(value: String?): Pair<String, Boolean>
    fun validatePassword(value: String?, isBasicValidation: Boolean): Pair<String, Boolean>
    fun validateConfirmationPassword(password: String?, passwordConfirmation: String?): Pair<String, Boolean>
    fun validateMandatoryField(value: String?): Pair<String, Boolean>
    fun validatePhoneNumber(value: String?): Pair<String, Boolean>
    fun validateNumberOfSystem(value:Int): Pair<String, Boolean>
}
