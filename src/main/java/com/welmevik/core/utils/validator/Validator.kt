/*
 * Checks form input strings and reports the result as a Pair of a localized error message and a
 * pass flag, with an empty message and true on success. Each check runs its rules in order inside
 * a when, so a null or empty value always gets the shared empty-field message before any format
 * rule runs.
 */
package com.welmevik.core.utils.validator

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.R
import java.util.regex.Pattern

class Validator(val context: Context) :
    IValidator {

    /**
     * Shared failure result for null or empty input; the message is resolved through the selected
     * locale on every call.
     */
    fun fieldIsEmpty(): Pair<String, Boolean> {
        return Pair(
            context.getStringFromSelectedLocale(R.string.validation_empty_field), false
        )
    }

    override fun validateConfirmationPassword(
        password: String?,
        confirmationPassword: String?
    ): Pair<String, Boolean> {
        return when {
            TextUtils.isEmpty(password) -> fieldIsEmpty()
            // Plain string equality, so a null confirmation fails against any non-empty password.
            password != confirmationPassword -> Pair(
                context.getStringFromSelectedLocale(R.string.validation_confirm_password_field
                ), false
            )
            else -> Pair("", true)
        }
    }

    override fun validateEmail(email: String?): Pair<String, Boolean> {
        return when {
            TextUtils.isEmpty(email) -> fieldIsEmpty()
            // Uses the platform's built-in email pattern, which must match the whole string.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> Pair(
                context.getStringFromSelectedLocale(R.string.validation_email_field), false
            )
            else -> Pair("", true)
        }
    }

    override fun validateMandatoryField(value: String?): Pair<String, Boolean> {
        return when {
            TextUtils.isEmpty(value) -> fieldIsEmpty()
            else -> Pair("", true)
        }
    }

    override fun validatePassword(password: String?): Pair<String, Boolean> {
        //Password must be at least 8 characters long
        //Password must contain at least one number and must have a mix of upper and lower case letters.
        val passwordPattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,}$"
        return when {
            TextUtils.isEmpty(password) -> fieldIsEmpty()
            // The !! is reached only after isEmpty returned false, so password is non-null here.
            // The length check runs before the pattern, so Ab1 gets the short-field message even
            // though {8,} would also reject it.
            password!!.length < 8 -> Pair(
                context.getStringFromSelectedLocale(R.string.validation_short_field), false
            )
            // abcdefgh passes the length check but fails here for lacking a digit and an uppercase
            // letter.
            !Pattern.compile(passwordPattern).matcher(password).matches() -> Pair(
                context.getStringFromSelectedLocale(R.string.validation_password_field_rule), false
            )
            else -> Pair("", true)
        }
    }

    override fun validatePhoneNumber(phoneNumber: String?): Pair<String, Boolean> {
        return when {
            TextUtils.isEmpty(phoneNumber) -> fieldIsEmpty()
            // The !! is safe for the same reason as in validatePassword; 1234 gets the short-field
            // message, and from five characters on the platform phone pattern decides.
            phoneNumber!!.length < 5 -> Pair(
                context.getStringFromSelectedLocale(R.string.validation_short_field), false
            )
            !Patterns.PHONE.matcher(phoneNumber).matches() -> Pair(
                context.getStringFromSelectedLocale(R.string.validation_phone_number_field), false
            )
            else -> Pair("", true)
        }
    }
}
