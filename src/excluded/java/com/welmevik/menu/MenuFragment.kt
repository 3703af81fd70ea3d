/*
 * Builds and shows a bottom-sheet navigation menu whose entries depend on whether the app is the
 * pro variant, on the consumer's group, on feature data and on access checks. Dependencies are
 * Kodein delegates resolved when first read. onCreate creates the MenuAdapter and then fills it
 * through prepareMenuList, once directly and again each time the available-feature LiveData emits.
 * The list mixes MenuTitleProps headers with MenuSubTitleProps entries, whose actions reach
 * onItemClicked; it runs the action and then dismisses the sheet. onCreateDialog makes the sheet
 * open fully expanded, and removeMenu takes the system-menu entry out again by matching its title.
 */
package com.welmevik.menu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.messaging.FcmExecutors
import com.welmevik.core.utils.CountryCode
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.demouser.FeatureAccessType
import com.welmevik.core.utils.demouser.IAccessChecker
import com.welmevik.core.utils.manager.IPartnerPrefManager
import com.welmevik.core.utils.manager.appthememanager.AppThemes
import com.welmevik.core.utils.manager.featuremanager.DeviceFeatureAccess
import com.welmevik.core.utils.manager.featuremanager.IFeatureManager
import com.welmevik.core.utils.manager.groupmanager.IGroupPrefManager
import com.welmevik.core.utils.manager.usermanager.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.menu.props.IConsumerMenuRouter
import com.welmevik.menu.props.IProMenuRouter
import com.welmevik.menu.props.MenuSubTitleProps
import com.welmevik.menu.props.MenuTitleProps
import com.welmevik.network.model.common.AvailableMenuType
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class MenuFragment : BottomSheetDialogFragment(), IMenuClickListener, KodeinAware {

    override val kodeinTrigger: KodeinTrigger? = null
    override val kodein: Kodein by kodein()
    /**
     * Each `by instance()` field is resolved from the Kodein container the first time it is read,
     * which first happens in onCreate, after the fragment is attached.
     */
    private val router: ICommonMenuRouter by instance()

    private val proRouter: IProMenuRouter by instance()
    private val consumerRouter: IConsumerMenuRouter by instance()

    val featureManager: IFeatureManager by instance()

    val accessChecker: IAccessChecker by instance()

    private val partnerManager: IPartnerPrefManager by instance()

    val userManager: IUserManager by instance()

    private val accessManager: IAccessManager by instance()

    val groupManager: IGroupPrefManager by instance()

    /**
     * Set in onCreate, before any call to prepareMenuList, which writes into adapter.menuList and
     * would fail on an uninitialised lateinit.
     */
    lateinit var adapter: MenuAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last argument is true for the consumer app and false for the pro app.
        adapter = MenuAdapter(this, featureManager, requireContext(), userManager.isProApp().not())
        // The fragment, not its view, is the lifecycle owner, so the list is rebuilt on feature
        // changes even while no view exists; the adapter outlives the view and keeps the latest
        // list.
        featureManager.getAvailableFeature().observe(this, Observer {
            prepareMenuList()
        })
        // Fills the list at once, so the menu is never empty while the LiveData has no value; if
        // it already holds one, the observer also delivers it once the fragment starts, and the
        // list is rebuilt a second time with the same result.
        prepareMenuList()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs only when the dialog is shown, because the design_bottom_sheet
        // container from the Material library exists only then; skipCollapsed makes a downward
        // swipe hide the sheet instead of leaving it at peek height.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    /**
     * The entry's action runs before the dismiss, so navigation starts while this fragment is
     * still attached; the dismiss is skipped when mDialog is null.
     */
    override fun onItemClicked(clickCommand: () -> Unit) {
        clickCommand.invoke()
        mDialog?.let { currentDialog ->
            currentDialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hamburgerMenu = view.findViewById<RecyclerView>(R.id.hamburgerMenu)
        hamburgerMenu.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
        )
        hamburgerMenu.adapter = adapter
        hamburgerMenu.setHasFixedSize(true)
    }

    /**
     * Based on the condition listed menu want to show
     * */
    fun prepareMenuList() {
        // Items appear in the order they are added; later steps only remove entries and never
        // reorder them.
        val menuList = arrayListOf<Any>()

        /**
         * For the installer user, Service partner menu visible
         * For the consumer users, System menu visible only if group available
         * */
        if (userManager.isProApp()) {
            // Pro layout: a General header with Firmware, then a Service partner header with
            // security, grouping (subject to permission), profile and service-partner list.
            val generalString = requireContext().getString(R.string.general)
            menuList.add(MenuTitleProps(generalString))
            menuList.add(
                    MenuSubTitleProps(
                            FcmExecutors.getStringFromSelectedLocale(requireContext(), R.string.firmware), R.drawable.ic_hamburger_firmware
                    ) {
                        proRouter.navigateToFirmwareListingCommon()
                    })
            menuList.add(
                    MenuTitleProps(
                            FcmExecutors.getStringFromSelectedLocale(requireContext(), R.string.service_partner)
                    )
            )
            menuList.add(MenuSubTitleProps(FcmExecutors.getStringFromSelectedLocale(requireContext(), R.string.system_profile_security),R.drawable.ic_hamburger_security) {

                // Admin rights are read from the LiveData when the entry is tapped, not when the
                // list is built; false or a null value shows the no-access message instead of
                // navigating.
                if (accessManager.isAdmin().value == true) {
                    proRouter.navigateToSecurityCommon()
                } else {
                    context?.let { FcmExecutors.showInfo(it, requireContext().getString(R.string.common_no_access_message)) }
                }
            })
            FcmExecutors.checkFeaturePermission(accessChecker, DemoUserFeatureAccess.GROUPING, FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION) {
                menuList.add(
                        MenuSubTitleProps(
                                FcmExecutors.getStringFromSelectedLocale(requireContext(), R.string.grouping_menu_title),
                                R.drawable.ic_hamburger_grouping
                        ) {
                            // Edit rights are likewise checked at tap time, so a grouping entry
                            // stays visible even to users who may not edit products.
                            if (accessManager.getCanEditProducts().value!!) {
                                proRouter.navigateToGroupingCommon()
                            } else {
                                context?.let { FcmExecutors.showInfo(it, getString(R.string.common_no_access_message)) }
                            }
                        })

            }
            menuList.add(
                    MenuSubTitleProps(
                            FcmExecutors.getStringFromSelectedLocale(requireContext(), R.string.profile), R.drawable.ic_hamburger_servicepartnerprofile
                    ) {
                        proRouter.navigateToProfileOptionsCommon()
                    })

            menuList.add(
                    MenuSubTitleProps(
                            FcmExecutors.getStringFromSelectedLocale(requireContext(), R.string.service_partner), R.drawable.ic_hamburger_servicepartner
                    ) {
                        proRouter.navigateToServicePartnerListCommon()
                    })
        } else {
            // Consumer entries need a non-null, non-empty group id; without one the consumer sees
            // only the user section added below.
            if (groupManager.getGroupId().value?.content.isNullOrEmpty().not()) {
                val generalString = requireContext().getString(R.string.general)
                menuList.add(MenuTitleProps(generalString))
                // Showing the entry depends on ACCESS_SHOW_FEATURE_OPTION, while the tap is
                // checked again against ACCESS_VIEW_SECTION_ONLY, so an entry can be visible but
                // lead nowhere.
                FcmExecutors.checkFeaturePermission(accessChecker, DemoUserFeatureAccess.MESSAGES, FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION) {
                    menuList.add(
                            MenuSubTitleProps(
                                    requireContext().getString(R.string.notifications),
                                    R.drawable.ic_hamburger_notifications
                            ) {
                                FcmExecutors.checkFeaturePermission(accessChecker, DemoUserFeatureAccess.MESSAGES, FeatureAccessType.ACCESS_VIEW_SECTION_ONLY) {
                                    consumerRouter.navigateToNotificationsCommon(groupManager.getGroupId().value?.content, SystemType.CLOUD)
                                }
                            })
                }

                menuList.add(
                        MenuSubTitleProps(
                                requireContext().getString(R.string.history),
                                R.drawable.ic_hamburger_history
                        ) {
                            consumerRouter.navigateToHistoryCommon(SystemType.CLOUD)
                        })


                if (groupManager.getGroupId().value?.content.isNullOrEmpty()
                                .not()
                ) {
                    // The title comes from the feature manager and falls back to R.string.menu;
                    // removeMenu finds this entry by those same two titles, so a change to either
                    // must match there.
                    val menuName = featureManager.getMenuName()
                            ?: requireContext().getString(R.string.menu)
                    menuList.add(
                            MenuSubTitleProps(menuName,R.drawable.ic_hamburger_systemmenu) {
                                // A tap is refused when the group is offline or its online state
                                // is null, unless the menu system is SIMPLIFIED. For example, an
                                // offline group with SIMPLIFIED still navigates, while an offline
                                // group with any other or unknown type shows the offline error.
                                if (groupManager.getOnline().value != true && featureManager.getAvailableFeature().value?.getMenuSystem() != AvailableMenuType.SIMPLIFIED) {
                                    FcmExecutors.showInfo(requireContext(), getString(R.string.common_device_offline_error))
                                    return@MenuSubTitleProps
                                }
                                try {
                                    // A missing device id is passed on as an empty string, not
                                    // null.
                                    val deviceId =
                                            groupManager.getDeviceId().value
                                                    ?: ""
                                    consumerRouter.navigateToDeviceMenuSystemCommon(deviceId)
                                } catch (e: java.lang.IllegalStateException) {

                                }
                            })
                }
                menuList.add(
                        MenuSubTitleProps(
                                requireContext().getString(R.string.profile),
                                R.drawable.ic_hamburger_systemprofile
                        ) {
                            consumerRouter.navigateToSystemProfileCommon()
                        })
            }
        }
        // The user section is added for both variants, after any pro or consumer entries.
        menuList.add(
                MenuTitleProps(
                        FcmExecutors.getStringFromSelectedLocale(
                                requireContext(),
                                R.string.menu_user
                        )
                )
        )
        menuList.add(
                MenuSubTitleProps(FcmExecutors.getStringFromSelectedLocale(requireContext(),R.string.settings),R.drawable.ic_hamburger_usersettings) {
                    router.navigateToAppSettings()
                })

        // The stored country code is compared as a Long, so the enum value is widened first; only
        // consumer-app users in Germany get product registration.
        if (userManager.getUserCountryCode() == CountryCode.GERMANY.value.toLong()  && !userManager.isProApp()) {
            menuList.add(
                    MenuSubTitleProps(FcmExecutors.getStringFromSelectedLocale(requireContext(),R.string.product_registration),R.drawable.ic_hamburger_product_registration) {
                        consumerRouter.navigateToProductRegistration(false)
                    })
        }

        menuList.add(
                MenuSubTitleProps(FcmExecutors.getStringFromSelectedLocale(requireContext(),R.string.help_title), R.drawable.ic_hamburger_help) {
                    router.navigateToFaqList(
                            userManager.getSystemBrand(),
                            0, false, false
                    )
                })

        // A menu type of None removes the system-menu entry; in the pro list there is none, so the
        // call changes nothing.
        if (featureManager.getAvailableFeature().value?.getMenu()?.getMenuType() == AvailableMenuType.None) {
            removeMenu(menuList)
        }

        /*Remove the system menu entry depending on the menu system feature permission*/
        FcmExecutors.checkFeaturePermission(accessChecker, DeviceFeatureAccess.MENU_SYSTEM, FeatureAccessType.ACCESS_NOTHING) {
            removeMenu(menuList)
        }
        // The grouping entry is found by its icon, because in the shown code ic_hamburger_grouping
        // is used only by the grouping entry in the pro list.
        val groupMenu = menuList.firstOrNull {
            it is MenuSubTitleProps && it.imageId == R.drawable.ic_hamburger_grouping
        }

        groupMenu?.let {
            // The brand is compared without regard to case, so for example "nibe" or "NIBE" both
            // match the NIBE theme name; the NIBE and NIBEF brands both lose the grouping entry.
            if (partnerManager.getServicePartnerBrand().equals(AppThemes.NIBE.themeName, ignoreCase = true)) {
                menuList.remove(it)
            } else if (partnerManager.getServicePartnerBrand().equals(AppThemes.NIBEF.themeName, ignoreCase = true)) {
                menuList.remove(it)
            }
        }
        /**
         * Final converted list assign to adapter*/
        adapter.menuList.clear()
        // clear() empties the list the adapter held before; the adapter then takes the new list
        // itself, and a full refresh follows because every position may have changed.
        adapter.menuList = menuList
        adapter.notifyDataSetChanged()
    }

    /**
     * Remove menu system from menulist
     * */
    fun removeMenu(menuList: ArrayList<Any>) {
        // The match compares against getString(R.string.menu), not the selected-locale string, and
        // against getMenuName(); only the first match is removed, and with no match the list is
        // left as it is.
        menuList.firstOrNull {
            it is MenuSubTitleProps && (it.title == getString(R.string.menu) ||
                    it.title == featureManager.getMenuName())
        }?.let {
            menuList.remove(it)
        }
    }

    /**
     * Only calls super; the adapter and list are kept so the next view gets them back.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
