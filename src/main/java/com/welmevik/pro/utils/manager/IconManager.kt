package com.welmevik.pro.utils.manager

import android.content.Context

import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.icon.IIconManager
import com.welmevik.core.utils.manager.icon.IconType
import com.welmevik.core.utils.ui.getDrawableId
import com.welmevik.pro.R

import java.util.Locale

class IconManager(
    private val groupManager: IGroupPrefManager,
    private val appThemeManager: IAppThemeManager
) : IIconManager {

    /**
     * @param iconId must be one of IconType Enum's iconId variable
     * @param context
     * @return it returns particular icon id corresponding to theme, falling back to a default icon
     * when no themed icon exists, or -1 for an unknown icon id
     */
    override fun fetchIcon(iconId: Int, context: Context): Int {
        // With no current theme, -1 makes the name "welmevik". For example, theme NIBE_UNIVERSAL
        // gives the drawable name "ic_system_details_alarm_nibe_universal".
        val themeName = appThemeManager.getThemeById(groupManager.currentTheme.value ?: -1)!!
            .name.lowercase(Locale.ROOT)
        return when (iconId) {
            // A lookup result of 0 or less means no drawable has that name, so the welmevik
            // variant is used in its place.
            IconType.SYSTEM_DETAILS_PROFILE.iconId ->
                context.getDrawableId("ic_system_details_profile_$themeName").takeIf { it > 0 }
                    ?: R.drawable.ic_system_details_profile_welmevik
            IconType.SYSTEM_DETAILS_ALARM.iconId ->
                context.getDrawableId("ic_system_details_alarm_$themeName").takeIf { it > 0 }
                    ?: R.drawable.ic_system_details_alarm_welmevik
            IconType.SYSTEM_DETAILS_INFORMATION.iconId ->
                context.getDrawableId("ic_system_details_information_$themeName").takeIf { it > 0 }
                    ?: R.drawable.ic_system_details_information_welmevik
            IconType.SYSTEM_DETAIL_MENU.iconId ->
                context.getDrawableId("ic_system_details_menu_$themeName").takeIf { it > 0 }
                    ?: R.drawable.ic_system_details_menu_welmevik
            IconType.SYSTEM_DETAIL_HISTORY.iconId ->
                context.getDrawableId("ic_system_details_history_$themeName").takeIf { it > 0 }
                    ?: R.drawable.ic_system_details_history_welmevik
            IconType.SYSTEM_DETAIL_SCHEDULING.iconId ->
                context.getDrawableId("ic_system_details_scheduling_$themeName").takeIf { it > 0 }
                    ?: R.drawable.ic_system_details_scheduling_welmevik
            IconType.SYSTEM_DETAIL_MANUFACTURER_INFO.iconId ->
                context.getDrawableId("ic_system_details_manufacturer_$themeName").takeIf { it > 0 }
                    ?: R.drawable.ic_system_details_manufacturer_welmevik
            // Firmware, setup guide and tags use a single icon for every theme.
            IconType.SYSTEM_DETAIL_FIRMWARE.iconId -> R.drawable.ic_system_details_firmware
            IconType.SYSTEM_DETAIL_SETUP_GUIDE.iconId -> R.drawable.ic_system_details_startguide
            // This fallback uses a differently named drawable, not an ic_system_details_ one.
            IconType.SYSTEM_DETAIL_DEVICES.iconId ->
                context.getDrawableId("ic_system_details_devices_$themeName").takeIf { it > 0 }
                    ?: R.drawable.ic_welmevik_devices
            // When no themed system-flow icon exists, the enertech drawable is used, not a
            // welmevik one.
            IconType.SYSTEM_DETAILS_SYSTEM_FLOW.iconId ->
                context.getDrawableId("ic_system_details_systemflow_$themeName").takeIf { it > 0 }
                    ?: R.drawable.ic_system_details_systemflow_enertech
            // Callers get -1 for an unknown icon id and must check for it before using the result
            // as a resource.
            IconType.SYSTEM_DETAIL_TAGS.iconId -> R.drawable.ic_system_details_tag
            else -> -1
        }
    }
}
