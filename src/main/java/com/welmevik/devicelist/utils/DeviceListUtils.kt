/*
 * Sets up the spare-parts action on a device row. When spare parts apply, it shows underlined,
 * tinted text with a trailing icon, and a tap passes the device serial number to the listener.
 * Otherwise it hides the view completely.
 */
package com.welmevik.devicelist.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.welmevik.pro.R

object DeviceListUtils {

    @JvmStatic
    fun setupSparePartsView(isSparePartsAvailable: Boolean,isSparePartsSupported : Boolean, sparePartsCta: TextView, listener : IDeviceListListener, serialNumber: String) {

        // Both flags must be true. If either is false, the view becomes GONE and takes no layout
        // space.
        if (isSparePartsAvailable && isSparePartsSupported) {
            val sparePartsLabel = sparePartsCta.context.getString(R.string.spare_parts)
            val sparePartsSpannableStr = SpannableString(sparePartsLabel)
            // The underline covers the whole label, from index 0 to its length.
            sparePartsSpannableStr.setSpan(
                UnderlineSpan(),
                0,
                sparePartsLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sparePartsCta.text = sparePartsSpannableStr
            sparePartsCta.visibility = View.VISIBLE
            // The arguments are left, top, right and bottom, so the icon is placed only on the
            // right.
            sparePartsCta.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spare_parts, 0)
            TextViewCompat.setCompoundDrawableTintList(
                sparePartsCta, ContextCompat.getColorStateList(
                    sparePartsCta.context,
                    R.color.colorSpareText
                )
            )

            // Each call replaces the click listener, and the lambda captures the serialNumber
            // passed in that call.
            sparePartsCta.setOnClickListener {
                listener.onSparePartsClick(serialNumber)
            }
        } else {
            sparePartsCta.visibility = View.GONE
        }
    }

}
