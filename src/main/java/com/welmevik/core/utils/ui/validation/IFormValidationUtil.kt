/*
 * Abstraction for producing a live password-rule TextWatcher bound to an optional TextView.
 */
package com.welmevik.core.utils.ui.validation

import android.text.TextWatcher
import android.widget.TextView

interface IFormValidationUtil {
    fun validatePassword(textView: TextView?): TextWatcher
}
