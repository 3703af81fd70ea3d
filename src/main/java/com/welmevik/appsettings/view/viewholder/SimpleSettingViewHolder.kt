/*
 * Shows a simple setting's title and opens the feature-flags dialog from a multi-tap gesture
 * instead of a normal click.
 */
package com.welmevik.appsettings.view.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.appsettings.aboutapp.utils.IAboutAppListener
import com.welmevik.appsettings.appearance.props.SimpleSettingProps
import com.welmevik.appsettings.databinding.ItemSettingSimpleBinding

import featureflags.utils.MultiTapDetector
import featureflags.utils.MultiTapDetectorTouchListener

class SimpleSettingViewHolder(val binding: ItemSettingSimpleBinding, val listener: IAboutAppListener) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The argument must be a SimpleSettingProps, or the cast below throws ClassCastException.
     */
    fun bind(propos: Any) {
        val props = propos as SimpleSettingProps
        binding.title = props.title
        // A new detector is made on every bind, and setOnTouchListener replaces the previous one,
        // so a recycled row keeps only one.
        val multiTapDetector = MultiTapDetector {
            listener.showFeatureFlagsDialog()
        }
        // The touch listener consumes every event, so no click reaches the row.
        binding.root.setOnTouchListener(MultiTapDetectorTouchListener(multiTapDetector))
    }
}
