/*
 * One click listener serves two kinds of row. It keeps four untyped arguments and casts them in
 * onClick according to classId, so callers must pass them in the order each branch expects, or the
 * cast throws ClassCastException. On the time row, a first tap opens the picker. A second tap
 * hides it and hands a TimeSettingsSaveAction to the access checker. The option picker branch also
 * opens on the first tap; on the second it writes the chosen name to the holder and collapses the
 * group.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker

import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicemenusystem.props.TimeSettingsProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.pro.R
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.ModeSettingsViewHolder

// classId 0 handles the time settings row, any other id the mode settings option picker.
class TimeSettingsClickListener(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                val holder = first as TimeSettingsViewHolder
                val checker = second as IAccessChecker
                val props = third as TimeSettingsProps
                val listener = fourth as IClickListener
                // The check is an equality test against false, so a null value is not treated as
                // offline and the picker still toggles.
                if (holder.groupManager.online.value == false) {
                    holder.context.showError(
                        holder.context.getStringFromSelectedLocale(
                            R.string.common_device_offline_error)
                    )
                } else {
                    holder.binding.run {
                        // The picker's visibility is the toggle state: visible means this tap
                        // confirms the choice, hidden means this tap opens the picker.
                        if (timePicker.visibility == View.VISIBLE) {
                            timePicker.visibility = View.GONE
                            // The picker is hidden before the permission check, so it closes
                            // whatever the checker decides about running the save action.
                            checker.checkFeaturePermission(
                                DemoUserFeatureAccess.DEVICE_SETTINGS,
                                FeatureAccessType.ACCESS_FULL,
                                TimeSettingsSaveAction(holder, props, listener),
                                null
                            )
                        } else {
                            timePicker.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                val picker = first as NumberPicker
                val holder = second as ModeSettingsViewHolder
                val props = third as SettingDetailOptionGroupProps
                val layout = fourth as LinearLayout?
                if (picker.visibility == View.VISIBLE) {
                    // picker.value is used directly as an index into props.list, so the picker's
                    // range must match the list's indices; for example, value 2 shows the name of
                    // the third option.
                    holder.binding.currentValue.text =
                        props.list[picker.value].name
                    // When layout is null, only the text and the expanded flag change.
                    layout?.removeAllViews()
                    props.isExpanded = false
                } else {
                    picker.visibility = View.VISIBLE
                }
            }
        }
    }
}
