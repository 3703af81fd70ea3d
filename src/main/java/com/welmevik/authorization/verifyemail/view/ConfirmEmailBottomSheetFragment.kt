/*
 * Builds the sheet's layout in code rather than inflating XML: a vertical, centered column holding
 * a title, a message and an OK button that closes the sheet. All of its spacing derives from one
 * dp value converted to pixels.
 */
package com.welmevik.authorization.verifyemail.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevik.pro.R

/**
 * Bottom sheet telling the user that the e-mail address was confirmed; OK closes it.
 */
class ConfirmEmailBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // 24 dp in pixels: at density 2.0 this is 48 px, and toInt drops any fractional part.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = getString(R.string.feature_authorization_email_verified)
                textSize = 20f
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply {
                text = getString(R.string.email_verified)
                gravity = Gravity.CENTER
                // Half the padding above the message and the full padding below it, e.g. 24 px and
                // 48 px at density 2.0.
                setPadding(0, padding / 2, 0, padding)
            })
            addView(Button(context).apply {
                text = getString(R.string.ok)
                setOnClickListener { dismiss() }
            })
        }
    }

    companion object {
        fun newInstance(): ConfirmEmailBottomSheetFragment = ConfirmEmailBottomSheetFragment()
    }
}
