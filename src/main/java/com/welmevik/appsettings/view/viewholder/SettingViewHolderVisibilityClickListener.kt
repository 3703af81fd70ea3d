package com.welmevik.appsettings.view.viewholder

import android.view.View

import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps

class SettingViewHolderVisibilityClickListener(
    private val holder: SettingViewHolder,
    private val props: Any
) : View.OnClickListener {

    override fun onClick(view: View) {

        val binding = holder.binding
        val appearanceManager = holder.appearanceManager

        // Visibility toggles: a visible picker is collapsed and the manager told it is no longer
        // expanded, otherwise it is expanded and shown.
        if (binding.picker.visibility == View.VISIBLE) {
            // Props of any other type skip the manager update but still have their visibility
            // toggled.
            when (props) {
                is LanguageProps -> appearanceManager.setLanguageExpanded(false)
                is SystemUnitProps -> appearanceManager.setUnitsExpanded(false)
                is ThemeModeProps -> appearanceManager.setThemeExpanded(false)
            }
            binding.picker.visibility = View.GONE
        } else {
            when (props) {
                is LanguageProps -> appearanceManager.setLanguageExpanded(true)
                is SystemUnitProps -> appearanceManager.setUnitsExpanded(true)
                is ThemeModeProps -> appearanceManager.setThemeExpanded(true)
            }
            binding.picker.visibility = View.VISIBLE

        }

    }

}
