/*
 * Sets up the text view that offers cellular instead of Wi-Fi during pairing. The view is shown
 * only when the wifi configuration arguments in the bundle enable cellular. Its text becomes one
 * underlined, title-coloured clickable phrase. Tapping the phrase opens a confirmation dialog
 * whose positive button runs the caller's callback.
 */
package com.welmevik.devicediscovery.utils

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welmevik.core.utils.ui.showDialog
import com.welmevik.devicediscovery.wificonfiguration.WifiConfigurationFragmentArgs
import com.welmevik.pro.R

fun setupOrUserCellularTextView(
    orUseCellularTextView: TextView,
    bundle: Bundle?,
    onPositiveDialogClick: () -> Unit
) {
    // A null bundle hides the view without reading any arguments, and GONE also removes it from
    // the layout.
    orUseCellularTextView.visibility =
        if (bundle != null && WifiConfigurationFragmentArgs.fromBundle(bundle)
                .isCellularEnabled
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

    // Without LinkMovementMethod the ClickableSpan below never receives taps.
    orUseCellularTextView.movementMethod = LinkMovementMethod.getInstance()

    // With no context the visibility is still set, but the text is left unchanged.
    orUseCellularTextView.context?.let {
        val builder = SpannableStringBuilder()

        val colorTitle = ContextCompat.getColor(
            it,
            R.color.colorTitle
        )

        val clickableUseCellularSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(clickablePartOfTextView: View) {
                orUseCellularTextView.context?.showDialog(
                    orUseCellularTextView.context.getString(R.string.pairing_cellular_confirmation_dialog_title),
                    orUseCellularTextView.context.getString(R.string.pairing_cellular_dialog_confirmation_message)!!,
                    orUseCellularTextView.context.getString(R.string.pairing_cellular_dialog_positive_button)!!,
                    orUseCellularTextView.context.getString(R.string.cancel)!!,
                    positiveButtonClickCommand = onPositiveDialogClick
                )
            }
        }
        val secondCellularUseClickableSpan = ForegroundColorSpan(
            colorTitle
        )
        // The builder is still empty, so start is 0 and every span covers the whole phrase.
        val start: Int = builder.length
        builder.append(orUseCellularTextView.context?.getString(R.string.pairing_use_cellular))

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text inserted later at either edge outside the span.
        builder.setSpan(
            UnderlineSpan(),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spansCellularUseSpannable: Array<Any> = arrayOf(
            clickableUseCellularSpan,
            secondCellularUseClickableSpan
        )

        // Both array entries are non-null, so the click and colour spans are always applied over
        // the same range as the underline.
        spansCellularUseSpannable[0]?.let { firstCellularUseSpan ->
            spansCellularUseSpannable[1]?.let { secondCellularUseSpan ->
                builder.setSpan(
                    firstCellularUseSpan,
                    start,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                builder.setSpan(
                    secondCellularUseSpan,
                    start,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Copying into an immutable SpannedString fixes the text and its spans as they are now.
        orUseCellularTextView.text = SpannedString(builder)
    }
}
