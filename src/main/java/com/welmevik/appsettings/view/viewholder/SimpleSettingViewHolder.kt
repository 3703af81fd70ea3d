package com.welmevik.appsettings.view.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.appsettings.aboutapp.utils.IAboutAppListener
import com.welmevik.appsettings.appearance.props.SimpleSettingProps
import com.welmevik.appsettings.databinding.ItemSettingSimpleBinding

import featureflags.utils.MultiTapDetector

class SimpleSettingViewHolder(val binding: ItemSettingSimpleBinding, val listener: IAboutAppListener) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(propos: Any) {
        // Unchecked cast, so binding any other props type throws ClassCastException.
        val props = propos as SimpleSettingProps
        binding.title = props.title
        // A new detector is made on every bind, so tap counts never carry over from a recycled
        // row.
        val multiTapDetector = MultiTapDetector {
            listener.showFeatureFlagsDialog()
        }
        // The touch result is returned as is, so when the detector consumes the event no click
        // reaches the row.
        binding.root.setOnTouchListener { _, event -> multiTapDetector.onTouchEvent(event) }
    }
}
