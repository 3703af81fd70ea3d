/*
 * Shows a menu help text with a back button and, when the analytics settings allow, records a
 * Device Menu Help event. Dependencies come from Kodein. onCreateView reads the help text and menu
 * fields from the fragment arguments through MenuHelpFragmentArgs. It then compares the analytics
 * mode with the environment stored in default shared preferences, and sends language, environment,
 * brand and menu details to the App Center handler.
 */
package com.welmevik.devicemenusystem.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.databinding.FragmentMenuHelpBinding
import com.welmevik.network.model.EnvironmentType
import com.welmevik.pro.R
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class MenuHelpFragment : Fragment(), KodeinAware {

    override val kodein by kodein()
    override val kodeinContext = AnyKodeinContext
    private val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler by instance()
    private val localeManager: ILocaleManager by instance()
    private val appAnalyticManager: IAppAnalyticsManager by instance()
    private val userManager: IUserManager by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentMenuHelpBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_menu_help, container, false)
        binding.buttonBack.setOnClickListener {
            // Routes the button through the activity's back dispatcher, so it behaves like a
            // system back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.textViewHelp.text = MenuHelpFragmentArgs.fromBundle(requireArguments()).helpText
        val analyticType = appAnalyticManager.getAnalyticType()
        var environmentName: String? = null
        context?.let {
            // An absent environment_type_key yields an empty string, which counts as
            // non-production in the check below.
            environmentName = PreferenceManager.getDefaultSharedPreferences(it)
                .getString(
                    "environment_type_key",
                    ""
                )
        }
        // Throws NullPointerException when no context was attached, because environmentName then
        // stays null; otherwise this line has no effect.
        environmentName!!
        // && binds tighter than ||, so the event is sent for AUTOMATIC mode in production or for
        // ENABLE mode anywhere else. For example, ENABLE with an empty environment name sends it,
        // while AUTOMATIC with an empty name does not.
        if (analyticType == AppAnalyticsType.AUTOMATIC.index && environmentName.equals(
                EnvironmentType.PRODUCTION.environmentName
            ) || analyticType == AppAnalyticsType.ENABLE.index && !environmentName.equals(
                EnvironmentType.PRODUCTION.environmentName
            )
        ) {
            val properties = HashMap<String, String?>()
            // With no attached activity the let yields null, and toString turns that into the text
            // null.
            properties["Language"] = activity?.let { localeManager.getCurrentLocale(it) }
                .toString()
            properties["Environment"] = environmentName
            properties["Brand ID"] = userManager.getSystemBrand()
            properties["Menu ID"] =
                MenuHelpFragmentArgs.fromBundle(requireArguments()).menuId.toString()
            properties["Menu Number"] =
                MenuHelpFragmentArgs.fromBundle(requireArguments()).menuNumber
            properties["Menu Name"] =
                MenuHelpFragmentArgs.fromBundle(requireArguments()).menuName
            appCenterAnalyticsActionHandler.handleAppCenterEvent(
                "Device Menu Help",
                properties
            )
        }
        // Binding the lifecycle to the fragment lets data-bound expressions in the layout follow
        // its lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }
}
