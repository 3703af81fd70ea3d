/*
 * Builds a TextWatcher that rebuilds a five-line colored password checklist on every text change
 * and shows it in a given TextView. Four rules are checked: length 8 to 128, a lowercase letter,
 * an uppercase letter and a digit. Each rule line gets the success color when it is met and the
 * error color otherwise. The title line turns success-colored only when all four pass. Both colors
 * are read from resources through the stored context on each access. All work happens in
 * onTextChanged, and the before and after hooks do nothing.
 */
package com.welmevik.core.utils.ui.validation

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.pro.R
import java.util.regex.Pattern

class FormValidationUtil(val context: Context) : IFormValidationUtil {
    /**
     * The TextView may be null; the rules are still evaluated, but nothing is shown. The caller
     * must attach the returned watcher to the input field.
     */
    override fun validatePassword(textView: TextView?): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence skips the update, so the previous checklist stays as it was.
                s?.let {
                    // A fresh builder and fresh strings are made on each change, so spans from
                    // earlier keystrokes never pile up.
                    val builder = SpannableStringBuilder()

                    // Every line ends with a newline and each rule line starts with a tab, so the
                    // rules render as an indented list under the title.
                    val passwordValidationMessage: SpannableString = SpannableString(
                        getStringFromSelectedLocale(
                            R.string.authorization_password_validation_title_text,
                            context
                        )
                            .plus(" \n")
                    )
                    val lengthValidationMessage: SpannableString = SpannableString("\t ${
                        getStringFromSelectedLocale(
                            R.string.authorization_password_validation_length_text,
                            context
                        )
                    }  \n")
                    val lowercaseValidationMessage: SpannableString = SpannableString("\t ${
                        getStringFromSelectedLocale(
                            R.string.authorization_password_validation_lowercase_text,
                            context
                        )
                    } \n")
                    val uppercaseValidationMessage: SpannableString = SpannableString("\t ${
                        getStringFromSelectedLocale(
                            R.string.authorization_password_validation_uppercase_text,
                            context
                        )
                    } \n")
                    val digitValidationMessage: SpannableString = SpannableString("\t ${
                        getStringFromSelectedLocale(
                            R.string.authorization_password_validation_digit_text,
                            context
                        )
                    } \n")
                    // Length is counted in chars with both ends inclusive: 7 fails, 8 and 128
                    // pass, 129 fails.
                    val lengthColor: ForegroundColorSpan = if (s.length in 8..128) {
                        // successColor creates a new span on each read, so no span object is
                        // shared between lines.
                        successColor
                    } else {
                        ForegroundColorSpan(errorColor)
                    }

                    val lowercaseColor: ForegroundColorSpan =
                        if (Pattern.compile(".*[a-z].*").matcher(s).matches()) {
                            successColor
                        } else {
                            ForegroundColorSpan(errorColor)
                        }

                    val uppercaseColor: ForegroundColorSpan =
                        if (Pattern.compile(".*[A-Z].*").matcher(s).matches()) {
                            successColor
                        } else {
                            ForegroundColorSpan(errorColor)
                        }

                    val digitColor: ForegroundColorSpan =
                        if (Pattern.compile(".*[0-9].*").matcher(s).matches()) {
                            successColor
                        } else {
                            ForegroundColorSpan(errorColor)
                        }

                    // The title is only marked as valid when every single rule passes
                    val passwordColor: ForegroundColorSpan =
                        if (lengthColor.foregroundColor != errorColor && lowercaseColor.foregroundColor != errorColor &&
                            uppercaseColor.foregroundColor != errorColor && digitColor.foregroundColor != errorColor
                        ) {
                            successColor
                        } else {
                            ForegroundColorSpan(errorColor)
                        }

                    // Each span covers its whole line, including the trailing newline, with no
                    // extra flags.
                    passwordValidationMessage.setSpan(
                        passwordColor,
                        0,
                        passwordValidationMessage.length,
                        0
                    )
                    lowercaseValidationMessage.setSpan(
                        lowercaseColor,
                        0,
                        lowercaseValidationMessage.length,
                        0
                    )
                    uppercaseValidationMessage.setSpan(
                        uppercaseColor,
                        0,
                        uppercaseValidationMessage.length,
                        0
                    )
                    digitValidationMessage.setSpan(
                        digitColor,
                        0,
                        digitValidationMessage.length,
                        0
                    )
                    lengthValidationMessage.setSpan(
                        lengthColor,
                        0,
                        lengthValidationMessage.length,
                        0
                    )

                    // The append order sets the display order (title, length, lowercase,
                    // uppercase, digit), independent of the order the spans were set.
                    builder.append(passwordValidationMessage)
                    builder.append(lengthValidationMessage)
                    builder.append(lowercaseValidationMessage)
                    builder.append(uppercaseValidationMessage)
                    builder.append(digitValidationMessage)
                    textView?.apply {
                        // Visibility is set on each change, so a hidden TextView appears as soon
                        // as the watcher first fires.
                        visibility = View.VISIBLE
                        // The SPANNABLE buffer type keeps the color spans in the displayed text.
                        setText(builder, TextView.BufferType.SPANNABLE)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    /**
     * Resolved through ContextCompat on every read; onTextChanged reads it several times per
     * keystroke.
     */
    val errorColor: Int
        get() = ContextCompat.getColor(context, R.color.colorNegativeButton)

    /**
     * Wraps the accent color in a new span on each access, while errorColor is a plain int wrapped
     * at each use.
     */
    val successColor: ForegroundColorSpan
        get() = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccentNibe))
}
