/*
 * Routes the app's screen changes through one NavController, turning each IMainRouter call into a
 * navigation action. An action is built in one of three ways: a generated Directions object with
 * typed arguments, an ActionOnlyNavDirections for actions without arguments, or a raw action id
 * with a hand-built Bundle. Two methods launch activities through the held Activity instead. Two
 * demo-gated screens hand their navigation to the access checker as a callback. Actions named
 * after a source screen only resolve while that screen is current, and two vacation methods check
 * this before navigating.
 */
package com.welmevik.pro.utils.navigation.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.DeviceDiscoveryActivity
import com.welmevik.devicemenusystem.DeviceMenuSystemGraphDirections
import com.welmevik.devicemenusystem.props.SendToGroupListProps
import com.welmevik.devicemenusystem.utils.DeviceMenuViewType
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.view.NotificationsFragmentDirections
import com.welmevik.pro.MainGraphDirections
import com.welmevik.pro.R
import com.welmevik.pro.SystemDetailsGraphDirections
import com.welmevik.pro.TagGraphDirections
import com.welmevik.pro.representation.firmware.FirmwareItemProps
import com.welmevik.pro.representation.firmware.firmwarelist.view.FirmwareListFragmentDirections
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoParameterModel
import com.welmevik.pro.representation.operatinginfo.view.fragment.OperatingInfoListFragmentDirections
import com.welmevik.pro.representation.partnerservice.companyregistration.view.CompanyRegistrationActivity
import com.welmevik.pro.representation.partnerservice.companyregistration.view.CompanyRegistrationFragmentDirections
import com.welmevik.pro.representation.partnerservice.view.PartnerFragmentDirections
import com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup.SendToGroupSystemMenuFragmentDirections
import com.welmevik.pro.representation.systemdetails.props.CustomerProps
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragmentDirections
import com.welmevik.pro.representation.systems.filter.view.fragment.FilterFragmentDirections
import com.welmevik.pro.representation.systems.props.GroupItem
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragmentDirections
import com.welmevik.pro.representation.tag.props.TagProps
import com.welmevik.pro.utils.FilterType
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.view.AddModeFragmentDirections
import com.welmevik.scheduling.schedulemode.modes.view.EditModeConfigurationFragmentDirections
import com.welmevik.scheduling.schedulemode.modes.view.EditModeFragmentDirections
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.view.EventTimeFragmentDirections
import com.welmevik.scheduling.schedulemode.schedule.view.WeekFormatFragmentDirections
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragmentDirections
import com.welmevik.scheduling.schedulemode.vacation.view.VacationCreateEditFragmentDirections
import com.welmevik.scheduling.schedulemode.vacation.view.VacationTimeFragmentDirections
import com.welmevik.scheduling.schedulemode.view.EventModeSelectionFragmentDirections
import java.io.Serializable

/**
 * MainRouter class is responsible for handling navigation within the app using the NavController.
 * It implements the IMainRouter interface.
 *
 * @param activity The Activity associated with the router.
 * @param navController The NavController used for navigation.
 * @param demoAccessChecker The AccessChecker used to check demo user feature access.
 */
class MainRouter(activity: BaseActivity, val navController: NavController, demoAccessChecker: BaseActivity) :
    IMainRouter {

    /**
     * Kept as a plain Activity and used only to build intents and start the two activities
     * launched outside the NavController.
     */
    val activity: Activity = activity

    /**
     * The constructor receives a BaseActivity here, so BaseActivity must implement IAccessChecker
     * for this assignment to compile. Only navigateToSecurityCommon and navigateToGroupingCommon
     * call it.
     */
    val demoAccessChecker: IAccessChecker = demoAccessChecker

    /**
     * NavController.navigateUp follows the graph hierarchy, which can differ from popBackStack
     * when the screen was reached through a deep link. Compare navigateBack and popBackStack
     * below.
     */
    override fun navigateUp() {
        navController.navigateUp()
    }

    /**
     * Method to navigate to the Systems screen.
     */
    override fun navigateToSystems() {
        // The argument order is fixed by the generated Directions method.
        // navigateFromCompanyRegistrationToSystemFragment passes the same three values from the
        // registration screen.
        val action = PartnerFragmentDirections.actionPartnerFragmentToSystemsFragment(null, true, false)
        navController.navigate(action)
    }

    override fun navigateToCompanyRegistration() {
        // Raw Bundle keys must match the argument names declared for the destination in the
        // navigation graph. Unlike Directions calls, a misspelled key is not caught at compile
        // time. Here isInEditFlow is always false.
        val args= Bundle()
        args.putBoolean("isInEditFlow", false)
        navController.navigate(R.id.action_partnerFragment_to_companyRegistrationFragment,args)
    }

    override fun navigateToSystemsSelf(groupItem: GroupItem?) {

        val args= Bundle().apply {
            // isAssignableFrom tests GroupItem's declared class, not the value, so every call
            // takes the same branch, and a null groupItem is stored as null. Parcelable is tried
            // first, so a type implementing both interfaces is stored as Parcelable. If neither
            // applies, the bundle carries only the two flags below.
            if (Parcelable::class.java.isAssignableFrom(GroupItem::class.java)) {
                putParcelable("groupItem", groupItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupItem::class.java)) {
                putSerializable("groupItem", groupItem as Serializable?)
            }
            putBoolean("isInSwitchingFlow", false)
            putBoolean("isHomeButtonTapped", false)
        }
        // The self action on systemsFragment only resolves while the systems screen is current,
        // and it is sent with both flags false.
        navController.navigate(R.id.action_systemsFragment_self, args)

    }

    /**
     * The same global destination is reached for both values; only the isInDeleteMode flag
     * differs.
     */
    override fun navigateToLeaveDeleteSP(isInDeleteMode: Boolean) {
        val args= Bundle()
        args.putBoolean("isInDeleteMode", isInDeleteMode)
        navController.navigate(R.id.action_global_leaveOrDeleteServicePartner, args)
    }

    /**
     * A global action, so it can be called from any destination. isServicePartner is stored under
     * the key isServicePartnerTermsVisible.
     */
    override fun navigateToTorlaRix(servicePartnerId: String, isServicePartner: Boolean) {
        val args= Bundle()
        args.putBoolean("isServicePartnerTermsVisible", isServicePartner)
        args.putString("servicePartnerId", servicePartnerId)
        navController.navigate(R.id.action_global_torlaRixFragment, args)
    }

    override fun navigateToServicePartnerProfile() {
        val intent = Intent(activity,CompanyRegistrationActivity::class.java)
        // The profile opens as a separate activity rather than a graph destination. With
        // FLAG_ACTIVITY_NEW_TASK, Android starts it as a task root subject to its task affinity,
        // so it may open in its own task instead of on top of this one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    override fun navigateToServicePartnerListCommon() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_partnerFragment))
    }

    override fun navigateToSecurityCommon() {
        // Navigation is passed as a callback, with null as the last argument. Whether the security
        // screen opens is left to the checker at the ACCESS_VIEW_SECTION_ONLY level; this method
        // never navigates directly.
        demoAccessChecker.checkFeaturePermission(
            featureAccess = DemoUserFeatureAccess.SECURITY,
            accessType = FeatureAccessType.ACCESS_VIEW_SECTION_ONLY, {
                navController.navigate(ActionOnlyNavDirections(R.id.action_global_securityFragment))
            },
            null
        )
    }

    /**
     * Method to navigate to the SystemDetails screen.
     * @param argument The SystemArgs containing information about the system to display.
     */
    override fun navigateFromSystemsToSystemDetails(argument: SystemArgs?, notificationItem: NotificationItem?) {
        // Both nullable arguments are passed through unchanged. The action is defined from the
        // systems screen, so it only resolves there.
        navController.navigate(
            SystemsFragmentDirections.actionSystemsFragmentToSystemDetailsFragment(
                argument,
                notificationItem
            )
        )
    }

    /**
     * Method to navigate to the Notifications screen for a specific system.
     * @param systemId The ID of the system for which to display notifications.
     * @param systemType The [SystemType] of the system for which to display notifications.
     * @param notificationItem The [NotificationItem] containing the notification details.
     */
    override fun navigateToNotifications(
        systemId: String,
        systemType: SystemType,
        notificationItem: NotificationItem?
    ) {
        // Logs all three inputs at debug level before navigating. Note that the Directions call
        // takes systemType before systemId, unlike this method's parameter order.
        Log.d("localCommunication::navigateToNotificationsFromSystemDetails:: ","systemId:: $systemId; SystemType:: $systemType; NotificationItem:: $notificationItem")
        navController.navigate(
            SystemDetailsFragmentDirections.actionSystemDetailsFragmentToNotificationsGraph(systemType, systemId, notificationItem)
        )
    }

    /**
     * Method to navigate to the NotificationDetails screen for a specific system.
     * @param systemType The [SystemType] of the system for which to display details.
     * @param notificationItem The [NotificationItem] containing the notification details.
     */
    override fun navigateToNotificationDetails(
        systemType: SystemType,
        notificationItem: NotificationItem
    ) {
        Log.d("localCommunication::navigateToNotificationDetails():: ","SystemType:: $systemType; NotificationItem:: $notificationItem")
        // The third argument is fixed to false for every call made from the notifications list.
        navController.navigate(
            NotificationsFragmentDirections.actionNotificationsFragmentToNotificationDetailsFragment(
                notificationItem,
                systemType,
                false
            )
        )
    }

    override fun navigateToOperatingInfoList(systemArgs: SystemArgs?) {
        navController.navigate(
            SystemDetailsFragmentDirections.actionSystemDetailsFragmentToOperatingInfoGraph(
                systemArgs
            )
        )
    }

    /**
     * Method to navigate to the common firmware list.
     */
    override fun navigateToFirmwareListingCommon() {
        // A global action, usable anywhere. navigateToFirmwareList reaches the same list through
        // an action defined from firmwareIOFragment.
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_global_FirmwareListFragment)
        )
    }

    /**
     * Same gating pattern as navigateToSecurityCommon, here for GROUPING. navigateToSPGroups opens
     * the same graph with no check.
     */
    override fun navigateToGroupingCommon() {
        demoAccessChecker.checkFeaturePermission(
            featureAccess = DemoUserFeatureAccess.GROUPING,
            accessType = FeatureAccessType.ACCESS_VIEW_SECTION_ONLY, {
                navController.navigate(
                    ActionOnlyNavDirections(R.id.action_global_sp_groups_graph)
                )
            },
            null
        )
    }

    override fun navigateToFirmwareUpload(systemId: String, contractType: String?) {
        val args= Bundle()
        args.putString("systemId", systemId)
        // contractType is stored under the key firmwareTypeId and may be null. putString accepts
        // null, so the destination then receives a null string.
        args.putString("firmwareTypeId", contractType)
        navController.navigate(R.id.action_systemDetailsFragment_to_firmwareUploadFragment, args)
    }

    override fun navigateToDevices(systemType: SystemType) {
        navController.navigate(
            MainGraphDirections.actionToDeviceList(systemType)
        )
    }

    override fun navigateToProfileOptionsCommon() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_profileOptionFragment))
    }

    override fun navigateToAppSettings() {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_global_settingsActivity)
        )
    }

    override fun navigateToDeviceMenuSystem(
        systemTypeId: Long,
        deviceId: String,
        systemType: SystemType,
        type: DeviceMenuViewType,
        isPro: Boolean
    ) {
        navController.navigate(
            MainGraphDirections.actionGlobalDeviceMenuSystemGraph(
                systemTypeId,
                deviceId,
                systemType,
                isPro
            )
        )
    }

    /**
     * Method to navigate to the FirmwareList screen.
     */
    override fun navigateToFirmwareList() {
        // This action is defined from firmwareIOFragment, so it only resolves while the firmware
        // I/O screen is current.
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_firmwareIOFragment_to_FirmwareListFragment)
        )
    }

    override fun navigateToDeviceDiscovery(type: String) {
        // Device discovery is a separate activity started for a result. The type string travels in
        // the systemType extra. The outcome returns to this activity's onActivityResult with
        // request code 1677, which the handler there must compare against.
        val intent = Intent(activity, DeviceDiscoveryActivity::class.java).apply {
            putExtra("systemType", type)
        }
        activity.startActivityForResult(intent, 1677)
    }

    override fun navigateToNextMenu(
        selectedItemId: Long,
        deviceId: String,
        systemType: SystemType
    ) {
        // A global action inside the device menu graph, so one menu level can open the next from
        // any menu screen. The fourth argument is fixed to false.
        navController.navigate(
            DeviceMenuSystemGraphDirections.actionGlobalDeviceMenuFragment(
                selectedItemId,
                deviceId
                , systemType, false)
        )
    }

    override fun popBackStack(destinationId: Int?) {
        // With an id, pops until that destination is on top and keeps it (inclusive false); if it
        // is not on the back stack, nothing is popped. With null, only the top entry is popped,
        // like navigateBack.
        if (destinationId != null) {
            navController.popBackStack(destinationId, false)
        } else {
            navController.popBackStack()
        }
    }

    /**
     * Returns from the add-systems step to the groups list with a forward action, not a pop.
     */
    override fun navigateFromAddSystemsToSPGroups() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_SPGroupsAddSystemsFragment_to_spGroupsFragment))
    }

    override fun navigateToSPGroupsCreate() {
        // Creating a group starts with edit mode off. navigateFromEditToSPGroupCreate opens the
        // same create-edit screen from the edit screen, with the group's name and edit mode on.
        val args= Bundle().apply {
            putString("groupName", "")
            putBoolean("isInEditMode", false)
        }
        navController.navigate(
            R.id.action_spGroupsFragment_to_SPGroupsCreateEditFragment,
            args
        )
    }

    /**
     * This and navigateToSPGroupsAddSystems chain create-edit to assign-group to add-systems. Each
     * action is defined from the previous step's screen, and each forwards isInEditMode as given.
     */
    override fun navigateToSPGroupsAssignGroup(isInEditMode: Boolean) {
        val args= Bundle().apply {
            putBoolean("isInEditMode", isInEditMode)
        }
        navController.navigate(
            R.id.action_SPGroupsCreateEditFragment_to_SPGroupsAssignGroupFragment,
            args
        )
    }

    override fun navigateToSPGroupsAddSystems(isInEditMode: Boolean) {
        val args= Bundle().apply {
            putBoolean("isInEditMode", isInEditMode)
        }
        navController.navigate(
            R.id.action_SPGroupsAssignGroupFragment_to_SPGroupsAddSystemsFragment,
            args
        )
    }

    /**
     * Opens the edit-or-delete screen from the groups list, with isInEditMode forwarded as given.
     */
    override fun navigateToSPGroupEdit(isInEditMode: Boolean) {
        val args= Bundle().apply {
            putBoolean("isInEditMode", isInEditMode)
        }
        navController.navigate(
            R.id.action_spGroupsFragment_to_SPGroupEditDeleteFragment,
            args
        )
    }

    override fun navigateToFilter() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_systemsFragment_to_filterFragment))
    }

    /**
     * This action is defined from the filter screen, so it must be called while the screen opened
     * by navigateToFilter is current.
     */
    override fun navigateToFilterOption(filterType: FilterType) {
        navController.navigate(
            FilterFragmentDirections.actionFilterFragmentToFilterOptionListFragment(filterType)
        )
    }

    override fun navigateToFaqList(brand: String) {
        // Only brand varies. questionId 0 and the three false flags are constants for every call
        // from here.
        val args= Bundle().apply {
            putString("brand", brand)
            putInt("questionId", 0)
            putBoolean("isAnswerRequired", false)
            putBoolean("isInLoginFlow", false)
        }
        navController.navigate(
            R.id.action_global_faq_list,
            args
        )
    }

    /**
     * Passes the possibly null systemArgs into the system flow graph from the system details
     * screen.
     */
    override fun navigateToSystemFlow(systemArgs: SystemArgs?) {
        navController.navigate(
            SystemDetailsFragmentDirections.actionSystemDetailsFragmentToSystemFlowGraph(systemArgs)
        )
    }

    override fun navigateToManufacturerInfo() {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_systemDetailsFragment_to_climatemaster_contact_info_graph)
        )
    }

    override fun navigateToCustomerInfo(customerItem: CustomerProps?) {
        val args= Bundle().apply {
            // Unlike navigateToSystemsSelf, a type that is neither Parcelable nor Serializable
            // throws UnsupportedOperationException before any navigation. Because the check is on
            // the class, it either throws on every call or on none.
            if (Parcelable::class.java.isAssignableFrom(CustomerProps::class.java)) {
                putParcelable("customerItem", customerItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CustomerProps::class.java)) {
                putSerializable("customerItem", customerItem as Serializable?)
            } else {
                throw UnsupportedOperationException(CustomerProps::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        navController.navigate(
            R.id.action_systemDetailsFragment_to_customerInfoFragment,
            args
        )
    }

    override fun navigateToTags() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_systemDetailsFragment_to_tag_graph))
    }

    override fun navigateToAddTag(tagProps: TagProps?) {
        navController.navigate(TagGraphDirections.actionTagFragmentToAddTagFragment(tagProps))
    }

    override fun navigateToWeekFormat(scheduleId: Int?) {
        navController.navigate(
            WeekSchedulePagerFragmentDirections.actionWeekSchedulePagerFragmentToWeekFormatFragment()
                // No schedule id leaves the argument's default, -1.
                .setScheduleId(scheduleId ?: -1)
        )
    }

    override fun navigateToWeekFormatConfirmation(scheduleId: Int) {
        navController.navigate(
            WeekFormatFragmentDirections.actionWeekFormatToWeekFormatConfirmation()
                .setScheduleId(scheduleId)
        )
    }

    override fun navigateFromWeekScheduleToModeSelection(
        event: EventProps?,
        scheduleModeId: Int,
        day: Int
    ) {
        // isEditEvent is derived from the event. For example, a null event with day 2 gives
        // isEditEvent false and startDay 2, while a non-null event gives true.
        navController.navigate(
            WeekSchedulePagerFragmentDirections.actionWeekSchedulePagerFragmentToEventModeSelectionFragment(event)
                .setIsEditEvent(event != null)
                .setScheduleId(scheduleModeId)
                .setStartDay(day)
        )
    }

    override fun navigateToEventTimeSelection(
        range: DayRange?,
        scheduleModeId: Int,
        modeId: Int,
        day: Int,
        event: EventProps?
    ) {
        // event and range are the action's required arguments. scheduleModeId, modeId and day from
        // mode selection are applied through setters.
        navController.navigate(
            EventModeSelectionFragmentDirections.actionEventModeSelectionFragmentToEventTimeFragment(event, range)
                .setScheduleId(scheduleModeId)
                .setModeID(modeId)
                .setStartDay(day)
        )
    }

    override fun navigateToEventEndTimeSelection(
        range: DayRange?,
        scheduleModeId: Int,
        modeId: Int,
        day: Int,
        event: EventProps?,
        startMinute: Long
    ) {
        // The action loops from the event time screen back to itself, pushing a second copy for
        // the end time. setIsTimeStepOne(false) sets that copy's flag, and startMinute carries the
        // start time chosen in the first copy.
        navController.navigate(
            EventTimeFragmentDirections.actionEventTimeFragmentToEventTimeFragment(event, range)
                .setScheduleId(scheduleModeId)
                .setModeID(modeId)
                .setStartDay(day)
                .setIsTimeStepOne(false)
                .setStartTime(startMinute)
        )
    }

    /**
     * The request-access methods form a chain: add system to email or invitation, email to note,
     * note to pending invitation, and pending invitation back to email. Each one uses an action
     * defined from its source screen.
     */
    override fun navigateToEmailScreen() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_addSystemFragment_to_RequestAccessEmailFragment))
    }

    override fun navigateToAddSystem() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_systemsFragment_to_addSystemFragment))
    }

    override fun navigateToPendingInvitationScreen() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_RequestAccessNoteFragment_to_RequestAccessFragment))
    }

    override fun navigateToInvitation() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_addSystemFragment_to_RequestAccessFragment))
    }

    override fun navigateToNoteScreen() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_RequestAccessEmailFragment_to_RequestAccessNoteFragment))
    }

    override fun navigateFromPendingInvitationScreenToEmailScreen() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_RequestAccessFragment_to_RequestAccessEmailFragment))
    }

    /**
     * Method to navigate to the [OperatingInfoFragment] screen.
     * @param parameterModel The [OperatingInfoParameterModel] containing the parameters for the operating information.
     * @param systemArgs The [SystemArgs] containing information about the system to display.
     */
    override fun navigateToOperatingInfo(
        parameterModel: OperatingInfoParameterModel?,
        systemArgs: SystemArgs?
    ) {
        navController.navigate(
            OperatingInfoListFragmentDirections.actionOperatingInfoListFragmentToOperatingInfoFragment(
                parameterModel,systemArgs
            )
        )
    }

    /**
     * firmwareItemProps may be null, and it is forwarded from the firmware list to the firmware
     * I/O screen.
     */
    override fun navigateToFirmwareIO(firmwareItemProps: FirmwareItemProps?) {
        navController.navigate(
            FirmwareListFragmentDirections.actionFirmwareListFragmentToFirmwareIOFragment(
                firmwareItemProps
            )
        )
    }

    override fun navigateFromModeSettingsToEditMode() {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_scheduleModeSettingsFragment_to_editModeFragment)
        )
    }

    override fun navigateFromMenuToSendToGroup(
        sendToGroupListProps: SendToGroupListProps?,
        idForDeviceFirmware: String?
    ) {
        // A global action in the system details graph. Both nullable arguments are forwarded in
        // order.
        navController.navigate(
            SystemDetailsGraphDirections.actionGlobalSendToGroup(
                sendToGroupListProps,
                idForDeviceFirmware
            )
        )
    }

    override fun navigateToBarCodeScanner() {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_spare_parts_to_spare_barcode_scanner)
        )
    }

    override fun navigateToSparePartsCommon() {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_global_spare_parts_graph)
        )
    }

    override fun navigateToModes() {
        navController.navigate(
            ActionOnlyNavDirections(R.id.action_global_modes_graph)
        )
    }

    /**
     * The add-mode, edit-mode and edit-mode-configuration screens pass the same ScheduleModeProps
     * and ScheduleConfigProps pair between them. Actions leaving edit-mode drop isInAddSetpoint,
     * except the one to add-mode.
     */
    override fun navigateFromAddModeToEditModeConfiguration(
        isInAddSetpoint: Boolean,
        eventProps: ScheduleModeProps?,
        schedule: ScheduleConfigProps?
    ) {
        navController.navigate(
            AddModeFragmentDirections.actionAddModeFragmentToEditModeConfigurationFragment(
                isInAddSetpoint,
                eventProps,
                schedule
            )
        )
    }

    override fun navigateFromEditModeToEditModeConfiguration(
        eventProps: ScheduleModeProps?,
        schedule: ScheduleConfigProps?
    ) {
        navController.navigate(
            EditModeFragmentDirections.actionEditModeFragmentToEditModeConfigurationFragment(
                eventProps,
                schedule
            )
        )
    }

    override fun navigateFromAddModeToScheduleModeSetting(
        isInAddSetpoint: Boolean,
        eventProps: ScheduleModeProps?,
        schedule: ScheduleConfigProps?
    ) {
        navController.navigate(
            AddModeFragmentDirections.actionAddModeFragmentToScheduleModeSettingsFragment(
                isInAddSetpoint,
                eventProps,
                schedule
            )
        )
    }

    override fun navigateFromEditModeToScheduleModeSetting(
        eventProps: ScheduleModeProps?,
        schedule: ScheduleConfigProps?
    ) {
        navController.navigate(
            EditModeFragmentDirections.actionEditModeFragmentToScheduleModeSettingsFragment(
                eventProps,
                schedule
            )
        )
    }

    override fun navigateFromEditModeConfigurationToScheduleModeSettings(
        isInAddSetpoint: Boolean,
        eventProps: ScheduleModeProps?,
        schedule: ScheduleConfigProps?
    ) {
        navController.navigate(
            EditModeConfigurationFragmentDirections.actionEditModeConfigurationFragmentToScheduleModeSettingsFragment(
                isInAddSetpoint,
                eventProps,
                schedule
            )
        )
    }

    override fun navigateToCopySchedule(scheduleId: Int, item: DayRange?) {
        // The DayRange is the action's required argument, and the schedule id is applied
        // afterwards through a setter.
        navController.navigate(
            WeekSchedulePagerFragmentDirections.actionWeekSchedulePagerFragmentToCopyScheduleFragment(
                item
            ).setScheduleId(scheduleId)
        )
    }

    override fun navigateToVacation() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_vacation_graph))
    }

    override fun navigateToVacationCreateEdit() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_vacationFragment_to_vacationCreateEditFragment))
    }

    override fun navigateToVacationTime() {
        // The current destination is read first because navigate throws IllegalArgumentException
        // when the action is not defined from the current destination.
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            // When any screen other than vacationCreateEditFragment is current, the call does
            // nothing and logs nothing.
            if (currentDestination.id == R.id.vacationCreateEditFragment) {
                navController.navigate(ActionOnlyNavDirections(R.id.action_vacationCreateEditFragment_to_vacationTimeFragment))
            }
        } else {
            // A null current destination, which means nothing is on the back stack yet, is only
            // logged and does not navigate.
            Log.e("MainRouter", "IllegalArgumentException exception")
        }
    }

    override fun navigateFromCreateEditVacationToModeSelection(modeId: Int, isEditEvent: Boolean) {
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.vacationCreateEditFragment) {
                // Vacation mode selection reuses the event mode selection screen with
                // isVacationFlow true. navigateFromVacationTimeToModeSelection sets the same three
                // values from the time screen, without this destination check.
                navController.navigate(
                    VacationCreateEditFragmentDirections.actionVacationCreateEditFragmentToEventModeSelectionFragment2()
                        .setIsVacationFlow(true)
                        .setIsEditEvent(isEditEvent)
                        .setModeID(modeId)
                )
            }
        } else {
            Log.e("MainRouter", "IllegalArgumentException exception")
        }
    }

    override fun navigateFromVacationTimeToModeSelection(modeId: Int, isEditEvent: Boolean) {
        navController.navigate(
            VacationTimeFragmentDirections.actionVacationTimeFragmentToEventModeSelectionFragment2()
                .setIsVacationFlow(true)
                .setIsEditEvent(isEditEvent)
                .setModeID(modeId)
        )
    }

    /**
     * This and navigateFromEventTimeToWeekSchedule return to the week schedule with forward
     * actions from their screens rather than by popping.
     */
    override fun navigateFromFormatConfirmationToWeekSchedule() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_weekFormatConfirmation_to_weekScheduleFragment))
    }

    override fun navigateFromEventTimeToWeekSchedule() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_eventTimeFragment_to_weekScheduleFragment))
    }

    override fun navigateFromCompanyRegistrationToSystemFragment() {
        navController.navigate(
            CompanyRegistrationFragmentDirections.actionCompanyRegistrationFragmentToSystemsFragment(
                null,
                true,
                false
            )
        )
    }

    /**
     * modeName becomes the groupName shown on the create-edit screen, with edit mode on.
     */
    override fun navigateFromEditToSPGroupCreate(modeName: String) {
        val args= Bundle().apply {
            putString("groupName", modeName)
            putBoolean("isInEditMode", true)
        }
        navController.navigate(
            R.id.action_SPGroupEditDeleteFragment_to_SPGroupsCreateEditFragment,
            args
        )
    }

    override fun navigateToAddModeFromEditMode(
        isInAddSetpoint: Boolean,
        eventProps: ScheduleModeProps?,
        schedule: ScheduleConfigProps?
    ) {
        navController.navigate(
            EditModeFragmentDirections.actionEditModeFragmentToAddModeFragment(
                isInAddSetpoint,
                eventProps,
                schedule
            )
        )
    }

    override fun navigateToSendToGroup() {
        val args= Bundle().apply {
            // The values are the same on every call. navigateFromSPSystemMenuToSendToGroup instead
            // reaches a send-to-group screen through a typed action with real props and a menu id.
            putBoolean("isInScheduleMode", true)
            putString("menuId", "")
        }
        navController.navigate(
            R.id.action_send_toGroup_global,
            args
        )
    }

    override fun navigateFromSPSystemMenuToSendToGroup(
        props: SendToGroupListProps,
        menuId: String
    ) {
        navController.navigate(
            SendToGroupSystemMenuFragmentDirections.actionSendToGroupSystemMenuFragmentToSendToGroupFragment(
                props,
                menuId
            )
        )
    }

    override fun navigateToProScheduling(systemType: SystemType) {
        navController.navigate(
            SystemDetailsFragmentDirections.actionSystemDetailsFragmentToSystemDetailsSchedulingFragment(
                systemType
            )
        )
    }

    override fun navigateToScheduling() {
        // Passes 0 as the schedule graph's single argument.
        navController.navigate(
            MainGraphDirections.actionGlobalScheduleGraph(0)
        )
    }

    override fun navigateToHistory(systemType: SystemType) {
        navController.navigate(
            SystemDetailsFragmentDirections.actionSystemDetailsFragmentToHistoryGraph(
                systemType
            )
        )
    }

    override fun navigateBack() {
        // Pops only the top entry. When nothing can be popped, popBackStack returns false, and
        // that result is ignored here.
        navController.popBackStack()
    }

    /**
     * Pops back; a Bundle carried by the event is left in the previous screen's saved state under
     * "data".
     */
    override fun navigateBackWithData(data: Event<Any>) {
        (data.getContentIfNotHandled() as? Bundle)?.let {
            // The previous entry must be looked up before popping, because after popBackStack it
            // is no longer the previous one. The receiving screen reads "data" from its own
            // SavedStateHandle. If the content is null or not a Bundle, nothing is stored, but the
            // pop still happens.
            navController.previousBackStackEntry?.savedStateHandle?.set("data", it)
        }
        navController.popBackStack()
    }

    /**
     * Pops everything above the graph's start destination.
     */
    override fun resetBackStack() {
        // The start destination id comes from the controller's current graph. If that destination
        // is not on the back stack, nothing is popped.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    override fun navigateToSPGroups() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_sp_groups_graph))
    }

    override fun navigateFromHomeToSystemDetails(item: SystemArgs) {
        // A global action, so unlike navigateFromSystemsToSystemDetails it works from any
        // destination. Here item is non-null.
        navController.navigate(MainGraphDirections.actionGlobalSystemDetailsFragment(item))
    }

    override fun navigateToDeviceList(systemType: SystemType) {
        // Delegates, so both interface entries open the same device list.
        navigateToDevices(systemType)
    }
}
