/*
 * Data binding adapters that let layout XML set view state from bound values: an environment
 * label, error styling for a text input and for a spinner's container, a swipe-refresh indicator
 * and an animated toolbar back icon. Each adapter is a stateless top-level function that the
 * binding library calls with the target view and the current attribute value, and it writes only
 * to that view. A null or empty error message selects the normal styling, and any other message
 * selects the error styling.
 */
package com.welmevik.core.utils.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.textfield.TextInputLayout
import com.welmevik.network.model.EnvironmentType
import com.welmevik.pro.R

@BindingAdapter("envTypeVisibility")
fun setEnvTypeVisibility(textView: TextView, envTypeIndex: Int) {
    // Only the staging and development indexes show the label, set to that environment's name; any
    // other index hides it.
    when {
        envTypeIndex == EnvironmentType.STAGING.index -> {
            textView.text = EnvironmentType.STAGING.environmentName
            textView.visibility = View.VISIBLE
        }
        envTypeIndex == EnvironmentType.DEVELOPMENT.index -> {
            textView.text = EnvironmentType.DEVELOPMENT.environmentName
            textView.visibility = View.VISIBLE
        }
        else -> {
            textView.visibility = View.GONE
        }
    }
}

@BindingAdapter("errorLabel")
fun setErrorLabel(textInputLayout: TextInputLayout, errorMessage: String?) {
    val color: Int
    // Both branches set one colour on the error text, error stroke, error icon and hint, so the
    // branch that ran last decides all four; an empty string counts as no error.
    if (errorMessage.isNullOrEmpty()) {
        color = ResourcesCompat.getColor(textInputLayout.resources, R.color.colorTextInputLayoutStroke, null)
        with(textInputLayout) {
            isErrorEnabled = false
            error = null
            setErrorTextColor(ColorStateList.valueOf(color))
            boxStrokeErrorColor = ColorStateList.valueOf(color)
            setErrorIconTintList(ColorStateList.valueOf(color))
            hintTextColor =  ColorStateList.valueOf(color)
        }
    } else {
        color = ResourcesCompat.getColor(textInputLayout.resources, R.color.colorNegativeButton, null)
        with(textInputLayout) {
            isErrorEnabled = true
            error = errorMessage
            setErrorTextColor(ColorStateList.valueOf(color))
            boxStrokeErrorColor = ColorStateList.valueOf(color)
            setErrorIconTintList(ColorStateList.valueOf(color))
            hintTextColor =  ColorStateList.valueOf(color)
        }
    }
}

@BindingAdapter("refreshing")
fun setRefreshing(swipeRefreshLayout: SwipeRefreshLayout, isEnabled: Boolean) {
    swipeRefreshLayout.isRefreshing = isEnabled
}

@BindingAdapter("spinnerErrorLabel")
fun setSpinnerErrorLabel(relativeLayout: RelativeLayout, errorMessage: String?) {
    if (errorMessage.isNullOrEmpty()) {
        // The !! throws if the drawable resolves to null; the same holds in the error branch.
        val drawable = ResourcesCompat.getDrawable(relativeLayout.resources, R.drawable.spinner_layout_stroke, null)!!
        relativeLayout.background = drawable
    } else {
        val drawable = ResourcesCompat.getDrawable(relativeLayout.resources, R.drawable.spinner_layout_error_stroke, null)!!
        relativeLayout.background = drawable
    }
}

@BindingAdapter("toolbarBackIcon")
fun setToolbarBackIcon(imageView: ImageView, visibility: Int?) {
    // A null visibility leaves the icon untouched; VISIBLE fades it in from transparent while
    // sliding it 20 px right over 300 ms, and values such as INVISIBLE just hide it.
    visibility?.let {
        when (it) {
            View.VISIBLE -> {
                imageView.visibility = View.VISIBLE
                imageView.alpha = 0f
                imageView.setImageResource(R.drawable.ic_previous)
                imageView.animate()
                    .alpha(1f)
                    .translationX(20f)
                    .setDuration(300)
                    .start()
            }
            View.GONE -> {
                imageView.animate()
                    .translationX(-20f)
                    .setDuration(300)
                    .start()
                // Visibility becomes GONE right after start() returns, without waiting for the 300
                // ms slide to finish.
                imageView.visibility = View.GONE
            }
            else -> imageView.visibility = View.GONE
        }
    }
}
