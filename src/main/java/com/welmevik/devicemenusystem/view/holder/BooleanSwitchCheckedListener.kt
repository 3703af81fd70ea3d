/*
 * Handles user toggles of a boolean menu row's switch. It first runs a demo-user check for full
 * device-settings access, then either flips the switch back, shows an offline, no-access or
 * no-subscription message, or passes the new value to the holder's listener. Everything it reads
 * comes from the BooleanViewHolder and the row's BooleanProps. While the group is online it also
 * logs an analytics event, which is sent only for certain combinations of analytics mode and
 * stored environment. A local flag set inside the access callback decides, after
 * checkFeaturePermission returns, whether the switch is reverted.
 */
package com.welmevik.devicemenusystem.view.holder

import android.widget.CompoundButton
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.menu.RowType
import com.welmevik.pro.R
import featureflags.appanalytics.AppAnalyticsType

class BooleanSwitchCheckedListener(
    private val demoAccessChecker: IAccessChecker,
    val holder: BooleanViewHolder,
    val item: BooleanProps
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only presses by the user are handled, so changes set from code while the button is not
        // pressed, such as the reverts below, pass through without any action.
        if (buttonView.isPressed) {
            // Stays false unless the access callback runs and finds the group online before
            // checkFeaturePermission returns, because it is read right after that call.
            var isNotReadOnly = false
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.DEVICE_SETTINGS,
                FeatureAccessType.ACCESS_FULL,
                {
                    if (holder.groupManager.online.value == true) {
                        isNotReadOnly = true
                        with(holder) {
                            val checked = item.checked
                            val deviceParameterTypeValueId = item.parameterId
                            // When the new state equals item.checked nothing is sent, but the
                            // analytics block below still runs.
                            if (isChecked != checked) {
                                // Without edit rights the switch is put back to the stored value
                                // from item.checked.
                                if (!canEdit) {
                                    binding.switchButton.isChecked = checked
                                    listener.showNoAccess()
                                } else {
                                    // A subscription is required only when isNibeBrand() returns
                                    // true.
                                    if (!hasSubscription && listener.isNibeBrand()) {
                                        binding.switchButton.isChecked = item.checked
                                        listener.showNoSubscription()
                                    } else {
                                        listener.onSwitchPressed(
                                            deviceParameterTypeValueId,
                                            isChecked,
                                            item.haystackRefresh
                                        )
                                    }
                                }
                            }

                            //region Log App Analytics
                            val appAnalyticsType = appAnalyticManager.getAnalyticType()
                            val preferences = PreferenceManager.getDefaultSharedPreferences(
                                context
                            )
                            // A missing key falls back to the empty default.
                            val environment: String = preferences
                                .getString(
                                    "environment_type_key",
                                    ""
                                )!!
                            // && binds tighter than ||, so the event is sent in AUTOMATIC mode
                            // only in production, or in ENABLE mode only outside production. For
                            // example, ENABLE with an environment equal to the production name
                            // sends nothing.
                            if (appAnalyticsType == AppAnalyticsType.AUTOMATIC.index && environment == EnvironmentType.PRODUCTION.environmentName || appAnalyticsType == AppAnalyticsType.ENABLE.index && environment != EnvironmentType.PRODUCTION.environmentName
                            ) {
                                val properties = hashMapOf<String, Any>()
                                properties["Language"] = localeManager.getCurrentLocale(context)
                                properties["Environment"] = environment
                                properties["Brand ID"] = userManager.getSystemBrand()
                                properties["Menu ID"] = menuId.toString()
                                properties["Menu Number"] = viewModel.menuNumber.value.toString()
                                properties["Menu Name"] = viewModel.screenTitle.toString()
                                properties["Parameter ID"] = deviceParameterTypeValueId.toString()
                                properties["Parameter Name"] = item.title
                                properties["Parameter Type"] = RowType.BOOLEAN.value
                                appCenterAnalyticsActionHandler.handleAppCenterEvent(
                                    "Device Menu Setting",
                                    properties
                                )
                            }
                            //endregion
                        }
                    } else {
                        // When the group is offline the error is shown and isNotReadOnly stays
                        // false, so the switch is flipped back below.
                        holder.context.showError(
                            holder.context.getStringFromSelectedLocale(
                                R.string.common_device_offline_error)
                        )
                    }
                },
                null
            )
            // Reverts the switch when the change was not accepted
            if (!isNotReadOnly) buttonView.isChecked = !isChecked
        }
    }
}
