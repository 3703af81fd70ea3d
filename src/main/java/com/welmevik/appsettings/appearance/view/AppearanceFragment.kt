/*
 * Builds the appearance settings list (language, an optional theme mode row and unit system) and
 * writes the user's choices back to local managers and the user profile service. updateUI builds
 * the list. For the pro app, onCreate calls it directly; otherwise it runs from systemListObserver
 * once the view model's system list arrives. The adapter calls back through the ISettingsListener
 * methods. Each saves the choice locally, and the language and unit handlers also send a profile
 * request that copies the cached profile with one field changed and then refetch it; the language
 * and theme handlers recreate the activity.
 */
package com.welmevik.appsettings.appearance.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps
import com.welmevik.appsettings.appearance.utils.ISettingsListener
import com.welmevik.appsettings.appearance.utils.UnitSystemType
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.databinding.FragmentAppearanceBinding
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.viewmodel.NotificationSystemsViewModel
import com.welmevik.appsettings.view.AppSettingsAdapter
import com.welmevik.core.utils.constants.AppConstants
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.services.user.UserProfileProps
import com.welmevik.core.utils.ui.theme.ThemeModes
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.pro.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

/**
 * Display appearances.
 */
class AppearanceFragment : Fragment(), ISettingsListener, KodeinAware {

    override val kodein: Kodein by kodein()

    /**
     * Created on first access with a factory resolved from Kodein; for the non-pro app,
     * fetchSystems in onCreate is that first access.
     */
    private val mViewModel: NotificationSystemsViewModel by lazy {
        ViewModelProvider(this, factory = direct.instance()).get(NotificationSystemsViewModel::class.java)

    }
    private val localeManager: ILocaleManager by instance()
    private val userManager: IUserManager by instance()
    private val partnerManager: IPartnerPrefManager by instance()
    private val appearanceManager: IAppearanceManager by instance()
    private val userService: IUserService by instance()

    /**
     * The adapter starts with no rows; updateUI later fills aboutSettingList. Passing this
     * fragment as the listener routes row changes into the update methods below.
     */
    private val mAdapter by lazy { AppSettingsAdapter(null, settingsListener = this, appearanceManager = appearanceManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pro app decides the theme row from the stored service partner brand, compared
        // case-insensitively with two theme names, without fetching systems; the other app waits
        // for the system list.
        if (userManager.isProApp()) {
            val isNibeThemeApplied = partnerManager.servicePartnerBrand.equals(AppThemes.NIBE.themeName, ignoreCase = true)
                        || partnerManager.servicePartnerBrand.equals(AppThemes.NIBEF.themeName, ignoreCase = true)
            updateUI(isNibeThemeApplied)
        } else {
            mViewModel.fetchSystems()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentAppearanceBinding>(
            inflater,
            R.layout.fragment_appearance,
            container, false
        )

        binding.lifecycleOwner = this@AppearanceFragment
        binding.viewModel = mViewModel
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(requireActivity())
        binding.appearanceRecyclerView.layoutManager = layoutManager
        binding.appearanceRecyclerView.setHasFixedSize(true)
        binding.appearanceRecyclerView.adapter = mAdapter
        binding.appearanceRecyclerView.addItemDecoration(DividerItemDecoration(binding.appearanceRecyclerView.context, DividerItemDecoration.VERTICAL))
        // Fetching here gives updateLocale and updateSystemUnit a userProfile value to copy; if
        // that value is still null when they run, no profile request is sent.
        userService.fetchUserProfile()
        // Bound to viewLifecycleOwner, so emissions stop when the view is destroyed; each emission
        // rebuilds the whole list.
        mViewModel.systemList.observe(viewLifecycleOwner, systemListObserver)

        return binding.root
    }

    private val systemListObserver = Observer<List<NotificationSystemProps>> {
        // An empty system list builds the settings list without the theme mode section.
        if (it.isEmpty()) {
            updateUI(false)
            return@Observer
        }
        // The flag is set at the first system whose brandId matches a theme name, ignoring case,
        // and whose theme id is in AppConstants.NIBEME_SYSTEM_IDS. A brand with no matching theme
        // gives a null id, which is checked against the set too. Example: brands X (no theme) then
        // Y (id in the set) give true on the second pass.
        var nibemeSystemFound = false
        for (systemData in it) {
            val themesId = AppThemes.entries.find { theme -> theme.themeName.equals(systemData.brandId, true) }?.themeId
            if (!AppConstants.NIBEME_SYSTEM_IDS.contains(themesId)) {
                continue
            } else {
                nibemeSystemFound = true
                break
            }
        }
        updateUI(nibemeSystemFound)
    }
    /**
     * Function for updating locale on server.
     *
     * @param locale Language code
     */
    override fun updateLocale(locale: String) {
        // The locale is saved locally first; the profile request then carries it as the preferred
        // language and copies every other field from the cached profile.
        localeManager.saveLocale(requireActivity(), locale)

        val profileProps = userService.userProfile.value
        profileProps?.let { it ->
            userService.updateUserProfile(
                UserProfileRequest(
                    it.fullName, it.addressId, it.tzID,
                    it.vatNumber, it.acceptedAgreement, it.acceptedPrivacyPolicy,
                    locale, it.emailNotifications, it.pushNotifications,
                    it.systemUnit
                )
            )
        }
        // Refetches right after the update request, then the activity is recreated to apply the
        // language.
        userService.fetchUserProfile()
        // Recreate the activity with new language
        activity?.recreate()
    }

    /**
     * Function for updating SystemUnit user profile update.
     *
     * @param systemUnit System Unit eg: Metric, Imperial
     */
    override fun updateSystemUnit(systemUnit: String?) {
        // The map from getUnitSystems is keyed by the row's label; a label not in the map fails
        // the !! on the next line, and a value matching no enum entry fails the !! below.
        val unitTypes: Int? = UnitSystemType.getUnitSystems(requireContext())[systemUnit]
        val unitSystemTypesId: Int = unitTypes!!
        val unitSystemType: UnitSystemType = UnitSystemType.values().find {
            it.value == unitSystemTypesId
        }!!

        // Stored locally before the server request, so the next updateUI reads the new unit even
        // if no profile is cached.
        userManager.currentSystemUnit = unitSystemType.unit;

        val profileProps: UserProfileProps? = userService.userProfile.value
        profileProps?.let {
            userService.updateUserProfile(
                userProfile = UserProfileRequest(
                    fullName = it.fullName,
                    addressId = it.addressId,
                    tzId = it.tzID,
                    vatNumber = it.vatNumber,
                    acceptedAgreement = it.acceptedAgreement,
                    acceptedPrivacyPolicy = it.acceptedPrivacyPolicy,
                    preferredLanguage = it.preferredLanguage,
                    emailNotifications = it.emailNotifications,
                    pushNotifications = it.pushNotifications,
                    unitSystem = unitSystemType.unit
                )
            )
        }
        userService.fetchUserProfile()
    }

    /**
     * Function to update theme mode from client side
     */
    override fun updateThemeMode(themeMode: String?) {
        // Uses the same label-to-id lookup as the theme row's options; an unknown label throws.
        // The mode is only stored locally, with no profile request, and the recreated activity
        // applies it.
        val themeModesId: Int = ThemeModes.getThemeModes(requireContext())[themeMode]!!
        val modes: ThemeModes = ThemeModes.values().find {
            it.themeModesId == themeModesId
        }!!
        userManager.currentUserThemeMode = modes.value

        activity?.recreate()
    }

    /**
     * Function to update UI according to Nibe and non-Nibe system
     */
    public fun updateUI(isNibeTheme: Boolean) {

        val mSystemSettingList = ArrayList<Any>()
        // The language list is a JSON string held by userManager. Each entry is matched by the
        // first two characters of its name against a Language code, so a name "en-GB" matches code
        // "en"; unmatched names are dropped.
        val availableLanguages = Gson().fromJson(userManager.availableLanguages, Array<AvailableLanguages>::class.java).asList()
        val filterLanguageList = mutableListOf<Language>()
        availableLanguages.forEach { list ->
            val language = Language.entries.find { list.name.take(2) == it.code }
            language?.let { filterLanguageList.add(it) }
        }

        // Only an empty server list falls back to every Language entry; a non-empty list where
        // nothing matches leaves an empty filtered list.
        val languageFilterList =
            if (availableLanguages.isEmpty()) Language.entries.toList() else filterLanguageList
        this.let {
            val currentLocale = localeManager.getCurrentLocale(it.requireContext())
            mSystemSettingList.add(LanguageProps(languageFilterList, currentLocale))
        }

        // The options are the keys of getThemeModes, the same map updateThemeMode indexes by the
        // chosen label.
        if (isNibeTheme) {
            val currentThemeModes: String = userManager.userThemeMode
            val items = mutableListOf<String>()
            items.addAll(ThemeModes.getThemeModes(requireContext()).keys)
            mSystemSettingList.add(ThemeModeProps(currentThemeModes, ArrayList(items)))
        }

        // Rows are always added in this order: language, the optional theme mode, then unit
        // system.
        val currentSystemUnit: String = userManager.currentSystemUnit
        val unitSystems = mutableListOf<String>()
        unitSystems.addAll(UnitSystemType.getUnitSystems(requireContext()).keys)
        mSystemSettingList.add(SystemUnitProps(currentSystemUnit, ArrayList(unitSystems)))
        // The whole list is replaced, and notifyDataSetChanged rebinds every row.
        mAdapter.aboutSettingList = mSystemSettingList
        mAdapter.notifyDataSetChanged()
    }
}
