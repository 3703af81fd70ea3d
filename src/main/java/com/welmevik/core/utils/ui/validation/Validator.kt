/*
 * Checks form inputs one at a time and returns a localized error message paired with false, or an
 * empty message paired with true. Each method runs ordered checks and reports only the first
 * failure, usually emptiness, then length, then pattern. Empty and null inputs share the single
 * message built by fieldIsEmpty.
 */
package com.welmevik.core.utils.ui.validation

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.pro.R
import java.util.regex.Pattern

class Validator(val context: Context) : IValidator {
    override fun validateEmail(value: String?): Pair<String, Boolean> {
        return when {
            TextUtils.isEmpty(value) -> {
                fieldIsEmpty()
            }
            // The empty check above has ruled out null, so toString only converts the value. The
            // format test is Android's built-in email pattern.
            !Patterns.EMAIL_ADDRESS.matcher(value.toString()).matches() -> {
                Pair(getStringFromSelectedLocale(R.string.validation_email_field, context), false)
            }
            else -> {
                Pair("", true)
            }
        }
    }

    // Basic validation only checks the length; otherwise the character rules are enforced too
    override fun validatePassword(value: String?, isBasicValidation: Boolean): Pair<String, Boolean> {
        return when {
            !isBasicValidation -> {
                fullPasswordValidation(value)
            }
            TextUtils.isEmpty(value) -> {
                fieldIsEmpty()
            }
            // In basic mode only length matters: "abc1" gets the short-field message, while
            // "abcdefgh" passes with no character rules.
            value?.isNotEmpty() == true && value.length < 8 -> {
                Pair(
                    getStringFromSelectedLocale(R.string.validation_short_field, context),
                    false
                )
            }
            else -> {
                Pair("", true)
            }
        }
    }

    override fun validateConfirmationPassword(
        password: String?,
        passwordConfirmation: String?
    ): Pair<String, Boolean> {
        return when {
            TextUtils.isEmpty(password) -> {
                fieldIsEmpty()
            }
            // Uses string equality, so a null or empty confirmation against a non-empty password
            // is reported as a mismatch, not as empty.
            password != passwordConfirmation -> {
                Pair(
                    getStringFromSelectedLocale(
                        R.string.validation_confirm_password_field,
                        context
                    ), false
                )
            }
            else -> {
                Pair("", true)
            }
        }
    }

    override fun validateMandatoryField(value: String?): Pair<String, Boolean> {
        if (TextUtils.isEmpty(value)) {
            return fieldIsEmpty()
        }
        return Pair("", true)
    }

    override fun validatePhoneNumber(value: String?): Pair<String, Boolean> {
        return when {
            TextUtils.isEmpty(value) -> {
                fieldIsEmpty()
            }
            // The empty check above guarantees non-null here. "1234" fails as too short, while
            // "12345" goes on to the pattern check.
            value!!.length < 5 -> {
                Pair(getStringFromSelectedLocale(R.string.validation_short_field, context), false)
            }
            // Android's PHONE pattern decides the format once the length is at least 5.
            !Patterns.PHONE.matcher(value).matches() -> {
                Pair(
                    getStringFromSelectedLocale(
                        R.string.validation_phone_number_field,
                        context
                    ), false
                )
            }
            else -> {
                Pair("", true)
            }
        }
    }

    override fun validateNumberOfSystem(numberOfSystem: Int): Pair<String, Boolean> {
        // The accepted positive range is 1 to 50: 50 passes, while 0 and 51 fail with the same
        // message.
        if (numberOfSystem == 0 || numberOfSystem > 50) {
            return Pair(
                getStringFromSelectedLocale(
                    R.string.request_access_max_number_of_systems
                    , context
                ), false
            )
        }
        return Pair("", true)
    }

    private fun fullPasswordValidation(password: String?): Pair<String, Boolean> {
        return when {
            TextUtils.isEmpty(password) -> {
                fieldIsEmpty()
            }
            // Length is checked before the pattern, so "Ab1" gets the short-field message rather
            // than the character-rule message.
            password!!.length < 8 -> {
                Pair(
                    getStringFromSelectedLocale(R.string.validation_short_field, context),
                    false
                )
            }
            // The lookaheads require a lowercase letter, an uppercase letter and a digit anywhere
            // in the input, and .{8,} repeats the length rule. "abcdefg1" fails here, while
            // "Abcdefg1" passes. Any line terminator makes the match fail, and unlike the live
            // checklist there is no upper length limit.
            !Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,}$").matcher(password)
                .matches() -> {
                Pair(
                    getStringFromSelectedLocale(
                        R.string.validation_password_field_rule,
                        context
                    ), false
                )
            }
            else -> {
                Pair("", true)
            }
        }
    }

    /**
     * Every empty branch uses this, so all empty or null inputs produce the same message.
     */
    fun fieldIsEmpty(): Pair<String, Boolean> {
        return Pair(getStringFromSelectedLocale(R.string.validation_empty_field, context), false)
    }

}
