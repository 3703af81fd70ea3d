/*
 * Contract for input checks: each method takes a possibly null string and returns a Pair of
 * message and validity flag.
 */
package com.welmevik.core.utils.validator

interface IValidator {
    fun validateConfirmationPassword(password: String?, confirmationPassword: String?): Pair<String, Boolean>
    fun validatePassword(password: String?): Pair<String, Boolean>
    fun validatePhoneNumber(phoneNumber: String?): Pair<String, Boolean>
    fun validateEmail(email: String?): Pair<String, Boolean>
    fun validateMandatoryField(value: String?): Pair<String, Boolean>
}
