/*
 * Backs one editable text row of the device menu and validates its text whenever the focus or
 * editor-action listeners call handleValidations. Non-empty text that fits the row's optional
 * regex goes to the listener through onTextSettingChanged. Any other text puts an error on the
 * input layout. After any non-empty check, an analytics event with menu and parameter details may
 * be sent, depending on the analytics mode and the stored environment.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.databinding.ItemTextSettingsBinding
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.menu.RowType
import com.welmevik.pro.R
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * canEdit, hasSubscription, listener, binding and viewModel stay public because the separate
 * listener and callback classes read them through the holder.
 */
class TextSettingsViewHolder(
    val context: Context,
    val binding: ItemTextSettingsBinding,
    val listener: IClickListener,
    val canEdit: Boolean,
    val groupManager: IGroupPrefManager,
    val hasSubscription: Boolean,
    val viewModel: DeviceMenuViewModel,
    val menuId: Long
) : RecyclerView.ViewHolder(binding.root), KodeinAware {

    /**
     * Resolved from the row view's context, so each instance() delegate below is looked up the
     * first time it is read, not at construction.
     */
    override val kodein by kodein(binding.root.context)
    private val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler by instance()
    private val localeManager: ILocaleManager by instance()
    private val userManager: IUserManager by instance()
    private val appAnalyticManager: IAppAnalyticsManager by instance()

    /**
     * Validates the entered text on focus change or IME action and passes it on to the listener.
     */

    fun handleValidations(props: TextSettingsProps) {
        with(binding) {
            // Empty input stops here with the empty-field error, so the listener is not called and
            // no analytics event is sent.
            if (!inputViewEditText.text.isNullOrEmpty()) {
                val text = props.text
                val listener = listener
                val inputRegex = props.inputRegex
                val parameterId = props.parameterId
                with(inputViewEditText) {
                    // Without a regex, any non-empty text is accepted as it is.
                    if (!inputRegex.isNullOrEmpty()) {
                        val pattern: Pattern = Pattern.compile(inputRegex)
                        val matcher: Matcher = pattern.matcher(inputViewEditText.text.toString())
                        // matches() needs the whole text to fit, so with a regex of [0-9]+ the
                        // input 12a fails even though 12 would match.
                        if (matcher.matches()) {
                            inputTextView.isErrorEnabled = false
                            listener.onTextSettingChanged(
                                parameterId,
                                inputViewEditText.text.toString(),
                                false
                            )
                        } else {
                            // The message is filled with the entered text and the row's text from
                            // props. On a mismatch the listener is not told, yet the analytics
                            // step below still runs.
                            val error = context.getString(
                                R.string.invaild_regex_error, inputViewEditText.text, text
                            )
                            inputTextView.error = error
                        }
                    } else {
                        inputTextView.isErrorEnabled = false
                        listener.onTextSettingChanged(
                            parameterId,
                            inputViewEditText.text.toString(),
                            false
                        )
                    }
                }
                val analyticType = appAnalyticManager.getAnalyticType()
                val sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(context)
                // A missing key falls back to the default, so the non-null assertion holds when
                // nothing was stored.
                val environment =
                    sharedPreferences.getString("environment_type_key", "")!!
                // && binds tighter than ||, so the event is sent in AUTOMATIC mode only in
                // production, and in ENABLE mode only outside production.
                if (analyticType == AppAnalyticsType.AUTOMATIC.index && environment == EnvironmentType.PRODUCTION.environmentName ||
                    analyticType == AppAnalyticsType.ENABLE.index && environment != EnvironmentType.PRODUCTION.environmentName
                ) {
                    val property = HashMap<String, String>()
                    property["Language"] =
                        localeManager.getCurrentLocale(context)
                    property["Environment"] = environment
                    property["Brand ID"] =
                        userManager.getSystemBrand()
                    property["Menu ID"] = menuId.toString()
                    property["Menu Number"] =
                        viewModel.menuNumber.value.toString()
                    property["Menu Name"] =
                        viewModel.screenTitle.toString()
                    property["Parameter ID"] = parameterId.toString()
                    property["Parameter Name"] = text
                    property["Parameter Type"] =
                        RowType.TEXT_SETTINGS.value
                    appCenterAnalyticsActionHandler.handleAppCenterEvent(
                        "Device Menu Setting",
                        property
                    )
                }
            } else {
                inputTextView.error = context.getString(R.string.validation_empty_field)
            }
        }
    }
}
