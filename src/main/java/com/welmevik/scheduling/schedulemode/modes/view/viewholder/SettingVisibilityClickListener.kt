package com.welmevik.scheduling.schedulemode.modes.view.viewholder

import android.view.View
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

/**
 * Click listener that reports the position and the setting visibility of [detail] to [listener].
 *
 * @param listener the callback triggered from this [SettingVisibilityClickListener]
 * @param position the position of this [detail] in the list
 * @param detail [ISettingDetail] the provider of the setting visibility passed to the [listener]
 */
class SettingVisibilityClickListener(
    private val listener: IButtonListener,
    private val position: Int,
    private val detail: ISettingDetail
) : View.OnClickListener {
    /**
     * The visibility is read at click time, not at construction, so the listener reports the
     * detail's current state.
     */
    override fun onClick(p0: View?) {
        val visibility = detail.settingVisibility
        // Position is the one captured when the listener was built; it goes stale if the list
        // shifts without rebinding.
        listener.onSettingClick(position, visibility)
    }
}
