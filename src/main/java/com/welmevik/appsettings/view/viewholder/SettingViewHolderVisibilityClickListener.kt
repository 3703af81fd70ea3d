/*
 * Toggles the row's picker between shown and hidden on each tap of the row. It also records the
 * new state in the appearance manager flag for the row's setting, which bind reads to restore the
 * expanded state when the row is bound again.
 */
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

        // The current visibility of the view decides the direction, not the stored flag.
        if (binding.picker.visibility == View.VISIBLE) {
            // Props of any other type change no flag but still toggle the picker.
            when (props) {
                is LanguageProps -> appearanceManager.languageExpanded = false
                is SystemUnitProps -> appearanceManager.unitsExpanded = false
                is ThemeModeProps -> appearanceManager.themeExpanded = false
            }
            binding.picker.visibility = View.GONE
        } else {
            when (props) {
                is LanguageProps -> appearanceManager.languageExpanded = true
                is SystemUnitProps -> appearanceManager.unitsExpanded = true
                is ThemeModeProps -> appearanceManager.themeExpanded = true
            }
            binding.picker.visibility = View.VISIBLE

        }

    }

}
