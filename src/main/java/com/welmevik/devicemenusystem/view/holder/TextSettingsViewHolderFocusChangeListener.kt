/*
 * Pairs focus changes on a text row with timer events posted to the menu view model. Gaining focus
 * stops the timer and asks the access checker for full device-settings access, handing it the
 * denied and blocked callbacks. Losing focus restarts the timer and validates the text.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.View
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModelEvent

class TextSettingsViewHolderFocusChangeListener(
    private val holder: TextSettingsViewHolder,
    private val checker: IAccessChecker,
    private val props: TextSettingsProps
) : View.OnFocusChangeListener {

    override fun onFocusChange(inputView: View, hasFocus: Boolean) {
        with(holder) {
            if (hasFocus) {
                // The timer is paused before the access check and started again only when focus is
                // lost below.
                viewModel.deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.STOP_TIMER))
                checker.checkFeaturePermission(
                    DemoUserFeatureAccess.DEVICE_SETTINGS,
                    FeatureAccessType.ACCESS_FULL,
                    TextSettingsViewHolderAccessDenied(this),
                    TextSettingsViewHolderFeatureBlocked(inputView, this)
                )
            } else {
                viewModel.deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.START_TIMER))
                handleValidations(props)
            }
        }
    }
}
