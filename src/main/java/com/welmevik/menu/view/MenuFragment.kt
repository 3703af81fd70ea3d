/*
 * Builds the hamburger menu that opens as a bottom sheet dialog, listing section headers and
 * clickable entries chosen by app type, permissions and feature flags. onCreate makes the adapter
 * and assembles an ordered list of CommonTextProps headers and MenuSubTitleProps entries, each
 * entry carrying the lambda to run when tapped. The pro app gets firmware, security, grouping and
 * account entries, the consumer app gets system entries only when a group id is set, and both then
 * get the user section. The system menu entry may then be removed, and the list is handed to the
 * adapter. onViewCreated attaches that adapter to the RecyclerView, so onCreate must run first;
 * onItemClicked runs an entry's lambda and then dismisses the dialog.
 */
package com.welmevik.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevik.appsettings.aboutapp.featureByName
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.feature.DeviceFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.CountryCode
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.menu.props.MenuSubTitleProps
import com.welmevik.menu.utils.IMenuClickListener
import com.welmevik.menu.utils.navigation.ICommonMenuRouter
import com.welmevik.menu.utils.navigation.IConsumerMenuRouter
import com.welmevik.menu.utils.navigation.IProMenuRouter
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.common.AvailableMenuType
import com.welmevik.pro.R
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import featureflags.props.isFeatureVisible
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import props.CommonTextProps
import java.util.ArrayList

/**
 * Every dependency below is declared with `by instance()`, so it is looked up in the container
 * supplied by the kodein property on first access rather than when the fragment is constructed.
 */
class MenuFragment : BottomSheetDialogFragment(), IMenuClickListener, KodeinAware {
    override val kodein: Kodein by kodein()

    private val router: ICommonMenuRouter by instance()
    private val proRouter: IProMenuRouter by instance()
    private val consumerRouter: IConsumerMenuRouter by instance()
    private val accessChecker: IAccessChecker by instance()
    private val partnerManager: IPartnerPrefManager by instance()
    private val userManager: IUserManager by instance()
    private val accessManager: IAccessManager by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val featureFlagsManager: IFeatureFlagsManager by instance()

    /**
     * Assigned in onCreate and read in onViewCreated; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MenuAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isConsumerApp = !userManager.isProApp()

        // Both lambdas read the flag state each time the adapter calls them, not once here, so
        // they reflect flags that change while the sheet is open. isUpdateAvailable is true only
        // when a FirmwareUpdate feature exists and its isAvailable is true; a null state or a
        // missing feature gives false.
        adapter = MenuAdapter(
            this@MenuFragment, isUpdateAvailable = {
                featureFlagsManager.getFeatureFlagState().value?.featureByName<FeatureData.NetworkFeature.FirmwareUpdate>(
                    featureName = "FirmwareUpdate"
                )?.isAvailable == true
            }, forceUpdate = {
                featureFlagsManager.getFeatureFlagState().value.let { featureFlags ->
                    val isForceUpdateAvailable = featureFlags.featureByName<FeatureData.NetworkFeature.ForceUpdate>(
                        featureName = "ForceUpdate"
                    )?.value == true
                    // forceUpdate is the OR of the two flags: with ForceUpdate missing and
                    // RequestUpdate true it yields true, and with both missing it yields false.
                    val isRequestUpdateAvailable = featureFlags.featureByName<FeatureData.NetworkFeature.RequestUpdate>(
                        featureName = "RequestUpdate"
                    )?.value == true

                    isForceUpdateAvailable || isRequestUpdateAvailable
                }
            }, isConsumerApp = isConsumerApp
        )

        // This snapshot is taken once and used at the end of onCreate to decide whether the system
        // menu entry is removed.
        val featureFlags = featureFlagsManager.getFeatureFlagState().value

        // Holds Any because headers and entries are mixed; their order here is the order the
        // adapter shows them in.
        val menuList = ArrayList<Any>()
        if (userManager.isProApp()) {
            menuList.add(CommonTextProps(requireContext().getString(R.string.general)))
            menuList.add(
                MenuSubTitleProps(imageId = R.drawable.ic_hamburger_firmware,
                    title = requireContext().getStringFromSelectedLocale(R.string.firmware),
                    clickCommand = { proRouter.navigateToFirmwareListingCommon() })
            )

            // Spare parts appears only when the service partner brand equals the NIBE theme name,
            // ignoring case, and the barcode scanning flag is enabled. A null flag state makes
            // `true == barCodeScanAvailable` false, so the entry stays hidden.
            featureFlagsManager.getCurrentFeatureState(
                FeatureData.LocalFeature.SparePartsBarcodeScanning::class.java
            )?.isEnabled.let { barCodeScanAvailable ->
                if (partnerManager.getServicePartnerBrand().equals(AppThemes.NIBE.themeName, true) && true == barCodeScanAvailable) {
                    menuList.add(
                        MenuSubTitleProps(imageId = R.drawable.spare_parts,
                            title = requireContext().getStringFromSelectedLocale(R.string.spare_parts_menu),
                            clickCommand = { proRouter.navigateToSparePartsCommon() })
                    )
                }
            }
            menuList.add(CommonTextProps(requireContext().getStringFromSelectedLocale(R.string.pro_account)))
            menuList.add(
                MenuSubTitleProps(
                    imageId = R.drawable.ic_hamburger_security,
                    title = requireContext().getStringFromSelectedLocale(R.string.system_profile_security),
                    clickCommand = {
                        if (accessManager.isAdmin().value == true) {
                            proRouter.navigateToSecurityCommon()
                        } else {
                            context?.showInfo(
                                requireContext().getString(R.string.common_no_access_message)
                            )
                        }
                    }
                )
            )

            // The grouping entry is added only if onAllowed is invoked. It lands between security
            // and profile only if that callback runs before checkFeaturePermission returns.
            accessChecker.checkFeaturePermission(DemoUserFeatureAccess.GROUPING,
                FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
                onAllowed = {
                    menuList.add(
                        MenuSubTitleProps(imageId = R.drawable.ic_hamburger_grouping,
                            title = requireContext().getStringFromSelectedLocale(R.string.grouping_menu_title),
                            clickCommand = {
                                accessManager.getCanEditProducts().value!!.let { isEnabled ->
                                    if (isEnabled) {
                                        proRouter.navigateToGroupingCommon()
                                    } else {
                                        context?.showInfo(
                                            getString(R.string.common_no_access_message)
                                        )
                                    }
                                }
                            })
                    )
                })
            menuList.add(
                MenuSubTitleProps(imageId = R.drawable.ic_hamburger_servicepartnerprofile,
                    title = requireContext().getStringFromSelectedLocale(R.string.profile),
                    clickCommand = { proRouter.navigateToProfileOptionsCommon() })
            )
            menuList.add(
                MenuSubTitleProps(imageId = R.drawable.ic_hamburger_servicepartner,
                    title = requireContext().getStringFromSelectedLocale(R.string.pro_account),
                    clickCommand = { proRouter.navigateToServicePartnerListCommon() })
            )
        } else {
            // The whole consumer general section depends on a non-null, non-empty group id;
            // without one the consumer menu holds only the user section.
            groupManager.getGroupId().value?.content.let { groupId ->
                if (!groupId.isNullOrEmpty()) {
                    // Picks the theme whose themeId equals the group's current theme value; if
                    // none matches, theme is null, which makes the history entry appear.
                    val theme = AppThemes.entries.find { theme ->
                        theme.themeId == groupManager.getCurrentTheme().value
                    }
                    menuList.add(CommonTextProps(requireContext().getString(R.string.general)))
                    // Messages uses two checks: ACCESS_SHOW_FEATURE_OPTION decides whether the
                    // entry is listed, and ACCESS_VIEW_SECTION_ONLY decides at tap time whether it
                    // navigates. The system id is read from the group manager at the moment of the
                    // tap.
                    accessChecker.checkFeaturePermission(DemoUserFeatureAccess.MESSAGES,
                        FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
                        onAllowed = {
                            menuList.add(
                                MenuSubTitleProps(imageId = R.drawable.ic_hamburger_notifications,
                                    title = requireContext().getString(R.string.notifications),
                                    clickCommand = {
                                        accessChecker.checkFeaturePermission(DemoUserFeatureAccess.MESSAGES,
                                            FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,
                                            onAllowed = {
                                                consumerRouter.navigateToNotificationsCommon(
                                                    systemId = groupManager.getGroupId().value?.content,
                                                    systemType = SystemType.LOCAL
                                                )
                                            })
                                    })
                            )
                        })

                    // A fresh read that shadows the snapshot from the start of onCreate within
                    // this block.
                    val featureFlags = featureFlagsManager.getFeatureFlagState().value

                    // True only when the FirmwareId value equals "ait-V3" exactly, with case
                    // counted; a missing feature yields a null value, for which the comparison
                    // gives false.
                    val firmwareId = featureFlags?.featureByName<FeatureData.NetworkFeature.FirmwareId>(
                        featureName = "FirmwareId"
                    )?.value.equals("ait-V3", ignoreCase = false)

                    val historyFeature = featureFlags?.featureByName<FeatureData>(featureName = "History")
                    // selectedValue is used as an index into EnvironmentType.entries, so it must
                    // fall within that range.
                    val environment = featureFlags?.featureByName<FeatureData.LocalFeature.Environment>(featureName = "Environment")
                        ?.let { EnvironmentType.entries[it.selectedValue] }
                    // History is listed when the History feature is a LocalFeatureConfiguration
                    // and either the visibility check is not true or firmwareId is false. For
                    // example, theme found, visible and firmwareId true hides it, while a null
                    // theme or a false firmwareId shows it.
                    if (historyFeature is FeatureData.LocalFeature.LocalFeatureConfiguration &&
                        (theme?.let { historyFeature.isFeatureVisible(it, environment) } != true || !firmwareId)
                    ) {
                        menuList.add(
                            MenuSubTitleProps(imageId = R.drawable.ic_hamburger_history,
                                title = requireContext().getString(R.string.history),
                                clickCommand = {
                                    consumerRouter.navigateToHistoryCommon(
                                        systemType = SystemType.LOCAL
                                    )
                                })
                        )
                    }
                    // The entry title is the Menu feature's name, falling back to the menu string;
                    // removeMenu matches on exactly these two titles.
                    featureFlags?.featureByName<FeatureData.NetworkFeature.Menu>(
                        featureName = "Menu"
                    )?.name.let { menuName ->
                        val title = menuName ?: requireContext().getString(R.string.menu)
                        if (!groupManager.getGroupId().value?.content.isNullOrEmpty()) {
                            menuList.add(MenuSubTitleProps(imageId = R.drawable.ic_hamburger_systemmenu,
                                title = title,
                                clickCommand = {
                                    if (groupManager.getOnline().value != true) {
                                        val menuFeature =
                                            featureFlags?.featureByName<FeatureData.NetworkFeature.MenuSystem>(
                                                featureName = "MenuSystem"
                                            )
                                        // Uses the flags read when the list was built, not the
                                        // state at tap time.
                                        if (menuFeature?.menuType != AvailableMenuType.SIMPLIFIED) {
                                            requireContext().showInfo(getString(R.string.common_device_offline_error))
                                            // Leaves only this click lambda; onItemClicked still
                                            // dismisses the dialog afterwards.
                                            return@MenuSubTitleProps
                                        }
                                    }

                                    try {
                                        // An IllegalStateException from navigation is caught and
                                        // ignored, so the tap still ends with the dialog being
                                        // dismissed.
                                        consumerRouter.navigateToDeviceMenuSystemCommon(
                                            groupManager.getDeviceId().value
                                        )
                                    } catch (ignored: IllegalStateException) {

                                    }
                                })
                            )
                        }
                    }
                    menuList.add(
                        MenuSubTitleProps(imageId = R.drawable.ic_hamburger_systemprofile,
                            title = requireContext().getString(R.string.profile),
                            clickCommand = { consumerRouter.navigateToSystemProfileCommon() })
                    )
                }
            }
        }

        // The user section, with settings and help, is added unconditionally for both app types.
        menuList.add(CommonTextProps(requireContext().getStringFromSelectedLocale(R.string.menu_user)))
        menuList.add(MenuSubTitleProps(imageId = R.drawable.ic_hamburger_usersettings,
            title = requireContext().getStringFromSelectedLocale(R.string.settings),
            clickCommand = { router.navigateToAppSettings() }))

        // Product registration appears only in the consumer app, and only when the user's country
        // code equals the value for Germany.
        if (userManager.getUserCountryCode() == CountryCode.GERMANY.value && !userManager.isProApp()) {
            menuList.add(MenuSubTitleProps(
                imageId = R.drawable.ic_hamburger_product_registration,
                title = requireContext().getStringFromSelectedLocale(R.string.product_registration),
                clickCommand = { consumerRouter.navigateToProductRegistration() }))
        }

        // Help passes the system brand to the FAQ list.
        menuList.add(MenuSubTitleProps(imageId = R.drawable.ic_hamburger_help,
            title = requireContext().getStringFromSelectedLocale(R.string.help_title),
            clickCommand = { router.navigateToFaqList(userManager.getSystemBrand()) }))


        // Uses the snapshot from the start of onCreate. The pro app never adds a system menu
        // entry, so removal there finds nothing.
        val featureMenuItem = featureFlags[FeatureName("Menu")]
        if (featureMenuItem is FeatureData.NetworkFeature.Menu && featureMenuItem.menuType == AvailableMenuType.None) {
            removeMenu(menuList, featureFlags)
        }

        // The system menu entry is also dropped when the MENU_SYSTEM check with ACCESS_NOTHING
        // allows. If the entry was already removed above, removeMenu finds nothing and does
        // nothing.
        accessChecker.checkFeaturePermission(DeviceFeatureAccess.MENU_SYSTEM,
            FeatureAccessType.ACCESS_NOTHING,
            onAllowed = {
                removeMenu(menuList, featureFlags)
            }
        )
        // Clearing empties the adapter's previous list before the new one replaces it, and a full
        // data-set notification redraws every row.
        adapter.menuList.clear()
        adapter.menuList = menuList
        adapter.notifyDataSetChanged()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container is looked up inside the show listener, once the dialog is
        // being shown.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    /**
     * Expands the sheet to full state. skipCollapsed makes dragging down hide the sheet instead of
     * stopping at the collapsed peek height, and isHideable allows that hide.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.welmevik.pro.R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED

        BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
        BottomSheetBehavior.from(bottomSheet).isHideable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    /**
     * The command runs before the dismiss, so the dialog also closes after a command that only
     * shows an info message. If the command throws, dismiss is not reached.
     */
    override fun onItemClicked(clickCommand: () -> Unit) {
        clickCommand.invoke()
        dialog?.dismiss()
    }

    /**
     * Uses the adapter built in onCreate, which already holds the full list by the time this runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.hamburgerMenu).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MenuFragment.adapter
            setHasFixedSize(true)
        }
    }

    /**
     * Removes only the first entry whose title equals the menu string or the Menu feature's name.
     * For example, with the feature named "Controls", the entry titled "Controls" is removed. If
     * no entry matches, the list is left unchanged.
     */
    fun removeMenu(menuList: ArrayList<Any>, featureFlags: Map<FeatureName, FeatureData>) {
        val item = menuList.find { item ->
            item is MenuSubTitleProps && (item.title == getString(R.string.menu) || item.title == featureFlags.featureByName<FeatureData.NetworkFeature.Menu>(
                featureName = "Menu"
            )?.name)
        }
        if (item != null) {
            menuList.remove(item)
        }
    }


}
