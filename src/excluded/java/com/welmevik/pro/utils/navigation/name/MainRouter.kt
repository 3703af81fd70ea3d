/*
 * Maps the app's screen-to-screen moves onto Android Navigation calls, behind the IMainRouter
 * interface. Most methods do one of two things. Some build a generated Safe Args Directions
 * action, fill any extra arguments through its setters and pass it to the shared NavController.
 * Others navigate by a raw action id with a bundleOf of string-keyed arguments. Two moves leave
 * the graph and start an Activity directly through the held Activity, and two are wrapped in a
 * feature-permission check that decides whether the navigation lambda runs. An action named after
 * a source fragment resolves only from that fragment's destination, and a global action from
 * anywhere in its graph, so each method must be called from the matching screen or the
 * NavController rejects the navigation with an exception.
 */
package com.welmevik.pro.utils.navigation.name

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.demouser.FeatureAccessType
import com.welmevik.core.utils.demouser.IAccessChecker
import com.welmevik.core.utils.demouser.checkFeaturePermission
import com.welmevik.devicediscovery.DeviceDiscoveryActivity
import com.welmevik.devicemenusystem.props.SendToGroupGroupProps
import com.welmevik.devicemenusystem.utils.DeviceMenuViewType
import com.welmevik.notifications.NotificationItem
import com.welmevik.notifications.view.NotificationsFragmentDirections
import com.welmevik.pro.MainGraphDirections
import com.welmevik.pro.R
import com.welmevik.pro.SystemDetailsGraphDirections
import com.welmevik.pro.representation.firmware.FirmwareItemProps
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoParameterModel
import com.welmevik.pro.representation.operatinginfo.view.fragment.OperatingInfoListFragmentDirections
import com.welmevik.pro.representation.partnerservice.companyregistration.view.CompanyRegistrationActivity
import com.welmevik.pro.representation.systemdetails.props.CustomerProps
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragmentDirections
import com.welmevik.pro.representation.systems.props.GroupItem
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragmentDirections
import com.welmevik.pro.utils.FilterType
import com.welmevik.scheduling.R as SchedulingR
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.view.AddModeFragmentDirections
import com.welmevik.scheduling.schedulemode.modes.view.EditModeConfigurationFragmentDirections
import com.welmevik.scheduling.schedulemode.modes.view.EditModeFragmentDirections
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.view.EventTimeFragmentDirections
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragmentDirections
import com.welmevik.scheduling.schedulemode.vacation.view.VacationTimeFragmentDirections
import com.welmevik.scheduling.schedulemode.view.EventModeSelectionFragmentDirections

/**
 * Keeps no back-stack or argument state of its own beyond its three constructor dependencies, so
 * every call depends only on the NavController's current destination. The Activity is used only to
 * start activities outside the graph, and the access checker only to gate the grouping and
 * security screens.
 */
internal class MainRouter(
    private val activity: Activity,
    private val navController: NavController,
    private val demoAccessChecker: IAccessChecker
) : IMainRouter {

    /**
     * Passes all three values positionally, in the order the generated action declares them. The
     * other mode-editing routes below reuse the same three-argument shape and differ only in
     * source fragment and target.
     */
    override fun navigateFromAddModeToEditModeConfiguration(
        isInAddMode: Boolean,
        mode: ScheduleModeProps,
        configList: ScheduleConfigProps
    ) {
        val fragment =
            AddModeFragmentDirections.actionAddModeFragmentToEditModeConfigurationFragment(
                isInAddMode,
                mode,
                configList
            )
        navController.navigate(fragment)
    }

    override fun navigateFromAddModeToScheduleModeSetting(
        isInAddMode: Boolean,
        mode: ScheduleModeProps,
        configList: ScheduleConfigProps
    ) {
        val fragment =
            AddModeFragmentDirections.actionAddModeFragmentToScheduleModeSettingsFragment(
                isInAddMode,
                mode,
                configList
            )
        navController.navigate(fragment)
    }

    /**
     * An empty Bundle is passed, so the destination receives no caller values and gets only what
     * its graph entry supplies by default.
     */
    override fun navigateFromAddSystemsToSPGroups() {
        navController.navigate(R.id.action_serviceGroupAddSystemFragment_to_serviceGroupAssignGroupFragment, Bundle())
    }

    /**
     * Resets the systems list by sending groupItem explicitly null and isInSwitchingFlow true.
     * navigateToSystems sends the same pair, while navigateToSystemsSelf sends a real group with
     * false. These string keys must match the destination's argument names, and unlike the
     * generated Directions classes, bundleOf keys are not checked at compile time.
     */
    override fun navigateFromCompanyRegistrationToSystemFragment() {
        navController.navigate(
            R.id.action_companyRegistrationActivity_to_systemsFragment,
            bundleOf("groupItem" to null, "isInSwitchingFlow" to true)
        )
    }

    override fun navigateFromEditModeConfigurationToScheduleModeSettings(
        isInAddMode: Boolean,
        mode: ScheduleModeProps,
        configList: ScheduleConfigProps
    ) {
        val fragment =
            EditModeConfigurationFragmentDirections.actionEditModeConfigurationFragmentToScheduleModeSettingsFragment(
                isInAddMode,
                mode,
                configList
            )
        navController.navigate(fragment)
    }

    override fun navigateFromEditModeToEditModeConfiguration(
        isInAddMode: Boolean,
        mode: ScheduleModeProps,
        configList: ScheduleConfigProps
    ) {
        val fragment =
            EditModeFragmentDirections.actionEditModeFragmentToEditModeConfigurationFragment(
                isInAddMode,
                mode,
                configList
            )
        navController.navigate(fragment)
    }

    /**
     * Same positional triple as the other EditMode routes. Only the target fragment differs.
     */
    override fun navigateFromEditModeToScheduleModeSetting(
        isInAddMode: Boolean,
        mode: ScheduleModeProps,
        configList: ScheduleConfigProps
    ) {

        val fragment =
            EditModeFragmentDirections.actionEditModeFragmentToScheduleModeSettingsFragment(
                isInAddMode,
                mode,
                configList
            )
        navController.navigate(fragment)
    }

    /**
     * modeName is stored under the key groupName. navigateToSPGroupsCreate sends the same key pair
     * through a different action, so the two differ only by the screen they start from.
     */
    override fun navigateFromEditToSPGroupCreate(modeName: String, isInEditMode: Boolean) {
        navController.navigate(
            R.id.action_serviceGroupAssignGroupFragment_to_serviceGroupCreateGroupFragment,
            bundleOf("groupName" to modeName, "isInEditMode" to isInEditMode)
        )
    }

    /**
     * The action id comes from the scheduling module's R through the SchedulingR alias, because
     * the action is declared in that module's resources rather than this app's R.
     */
    override fun navigateFromEventTimeToWeekSchedule() {
        navController.navigate(SchedulingR.id.action_eventTimeFragment_to_weekScheduleFragment, Bundle())
    }

    override fun navigateFromFormatConfirmationToWeekSchedule() {
        navController.navigate(SchedulingR.id.action_weekFormatConfirmation_to_weekScheduleFragment, Bundle())
    }

    /**
     * Uses a global action from the system-details graph, so it resolves from any destination
     * inside that graph rather than from one fixed fragment. The arguments are named, so their
     * order here does not matter.
     */
    override fun navigateFromMenuToSendToGroup(props: SendToGroupGroupProps, menuId: String) {
        navController.navigate(
            SystemDetailsGraphDirections.actionGlobalSendToGroup(
                menuId = menuId,
                props = props
            )
        )
    }

    /**
     * Sends isInScheduleMode fixed to false along with the caller's menuId. navigateToSendToGroup
     * sends the same two keys from the profile options screen, with the mode flag supplied by the
     * caller.
     */
    override fun navigateFromSPSystemMenuToSendToGroup(menuId: String) {
        navController.navigate(
            R.id.action_spSystemFragment_to_sendToGroup,
            bundleOf("isInScheduleMode" to false, "menuId" to menuId)
        )
    }

    override fun navigateFromModeSettingsToEditMode() {
        navController.navigate(SchedulingR.id.action_scheduleModeSettingsFragment_to_editModeFragment, Bundle())
    }

    /**
     * notificationItem may be null and is forwarded unchanged, so the details screen receives null
     * whenever the caller passes none.
     */
    override fun navigateFromSystemsToSystemDetails(
        item: SystemArgs,
        notificationItem: NotificationItem?
    ) {
        val action =
            SystemsFragmentDirections.actionSystemsFragmentToSystemDetailsFragment(
                item,
                notificationItem
            )
        navController.navigate(action)
    }

    /**
     * The generated action takes only the event, here null, so the remaining arguments are filled
     * through setters. They must run before navigate reads the action's arguments; a setter moved
     * after navigate would leave that argument at its default. isVacationFlow is always true on
     * this route, while modeId and isEditEvent come from the caller.
     */
    override fun navigateFromVacationTimeToModeSelection(isEditEvent: Boolean, modeId: Int) {
        val action =
            VacationTimeFragmentDirections.actionVacationTimeFragmentToEventModeSelectionFragment2(null)
        action.setIsEditEvent(isEditEvent)
        action.setModeID(modeId)
        action.setIsVacationFlow(true)
        navController.navigate(action)
    }

    override fun navigateFromWeekScheduleToModeSelection(
        event: EventProps?,
        scheduleId: Int,
        dayPosition: Int
    ) {
        // isEditEvent is derived rather than passed: a non-null event gives true and null gives
        // false, so the edit flag always matches whether an event was supplied. dayPosition
        // travels as the startDay argument.
        val action = WeekSchedulePagerFragmentDirections.actionWeekSchedulePagerFragmentToEventModeSelectionFragment(
            event
        )
        action.setIsEditEvent(event != null)
        action.setScheduleId(scheduleId)
        action.setStartDay(dayPosition)
        navController.navigate(action)
    }

    override fun navigateToAddModeFromEditMode(
        isInAddMode: Boolean,
        mode: ScheduleModeProps,
        configList: ScheduleConfigProps
    ) {
        val fragment =
            EditModeFragmentDirections.actionEditModeFragmentToAddModeFragment(
                isInAddMode,
                mode,
                configList
            )
        navController.navigate(fragment)
    }

    override fun navigateToAddSystem() {
        navController.navigate(R.id.action_systemsFragment_to_addSystemActivity, Bundle())
    }

    override fun navigateToAppSettings() {
        navController.navigate(R.id.action_profileOptionsCommonFragment_to_appSettingsFragment, Bundle())
    }

    /**
     * The parameter isInEditMode is stored under the key isInEditFlow, so the receiving screen
     * must read that key, not the parameter's name.
     */
    override fun navigateToCompanyRegistration(isInEditMode: Boolean) {
        navController.navigate(
            R.id.action_serviceListFragment_to_companyRegistrationActivity,
            bundleOf("isInEditFlow" to isInEditMode)
        )
    }

    /**
     * dayRange is a required constructor argument of the generated action, while scheduleId is
     * optional and set afterwards, still before navigate.
     */
    override fun navigateToCopySchedule(scheduleId: Int, dayRange: DayRange) {
        val action =
            WeekSchedulePagerFragmentDirections.actionWeekSchedulePagerFragmentToCopyScheduleFragment(
                dayRange
            )
        action.setScheduleId(scheduleId)
        navController.navigate(action)
    }

    override fun navigateToCustomerInfo(info: CustomerProps) {
        navController.navigate(
            R.id.action_systemDetailsFragment_to_customerInfoFragment,
            bundleOf("customerItem" to info)
        )
    }

    override fun navigateToDeviceDiscovery(type: String) {
        // Leaves the navigation graph: an explicit Intent names the discovery activity, and the
        // type string travels under the extra key systemType.
        val intent = Intent(activity, DeviceDiscoveryActivity::class.java)
        intent.putExtra("systemType", type)
        // Request code under which the discovery result comes back to the activity
        activity.startActivityForResult(intent, 1677)
    }

    /**
     * Uses a global action of the main graph, so it resolves from anywhere in that graph. The four
     * values are positional in the generated order, with isLink placed before systemType.
     */
    override fun navigateToDeviceMenuSystem(
        menuId: Long,
        deviceId: String,
        systemType: SystemType,
        type: DeviceMenuViewType,
        isLink: Boolean
    ) {
        navController.navigate(
            MainGraphDirections.actionGlobalDeviceMenuSystemGraph(
                menuId, deviceId, isLink, systemType
            )
        )
    }

    override fun navigateToDevices(systemType: SystemType) {
        navController.navigate(
            R.id.action_selectSystemFragment_to_deviceFragment,
            bundleOf("systemType" to systemType)
        )
    }

    override fun navigateToEventEndTimeSelection(
        dayRange: DayRange,
        scheduleId: Int,
        modeId: Int,
        startDay: Int,
        event: EventProps?,
        isTimeStepOne: Boolean,
        startTime: Long
    ) {
        // Navigates from the event-time screen to a new instance of itself through a self action.
        // The constructor carries event and dayRange, and the setters add mode, schedule, start
        // day, step flag and startTime, so the new instance starts with the values chosen on the
        // previous one.
        val action = EventTimeFragmentDirections.actionEventTimeFragmentToEventTimeFragment(
            event,
            dayRange
        )
        action.setModeID(modeId)
        action.setScheduleId(scheduleId)
        action.setStartDay(startDay)
        action.setIsTimeStepOne(isTimeStepOne)
        action.setStartTime(startTime)
        navController.navigate(action)
    }

    override fun navigateToEventTimeSelection(
        dayRange: DayRange,
        scheduleId: Int,
        modeId: Int,
        startDay: Int,
        event: EventProps?
    ) {
        // Carries the same arguments as the self action above except isTimeStepOne and startTime.
        // Because Safe Args offers setters only for arguments with defaults, those two arrive at
        // their graph defaults.
        val action =
            EventModeSelectionFragmentDirections.actionEventModeSelectionFragmentToEventTimeFragment(
                event,
                dayRange
            )
        action.setModeID(modeId)
        action.setScheduleId(scheduleId)
        action.setStartDay(startDay)
        navController.navigate(action)
    }

    override fun navigateToFaqList(
        brand: String,
        questionId: Int,
        isAnswerRequired: Boolean,
        isInLoginFlow: Boolean
    ) {
        // Uses a global action, so the FAQ list opens from any destination in the graph. All four
        // caller values go by string key.
        navController.navigate(
            R.id.action_global_faqListFragment, bundleOf(
                "brand" to brand,
                "questionId" to questionId,
                "isAnswerRequired" to isAnswerRequired,
                "isInLoginFlow" to isInLoginFlow
            )
        )
    }

    override fun navigateToFilter() {
        navController.navigate(R.id.action_systemsFragment_to_filterListFragment, Bundle())
    }

    override fun navigateToFilterOption(filterType: FilterType) {
        navController.navigate(
            R.id.action_filterListFragment_to_filterOptionFragment,
            bundleOf("filterType" to filterType)
        )
    }

    /**
     * firmwareItemProps travels under the key firmwareItem. As a bundle value it must be a type
     * bundleOf accepts, such as Parcelable or Serializable; otherwise bundleOf throws at runtime.
     */
    override fun navigateToFirmwareIO(firmwareItemProps: FirmwareItemProps) {
        navController.navigate(
            R.id.action_firmwareForChangeFragment_to_firmwareInputOutputFragment,
            bundleOf("firmwareItem" to firmwareItemProps)
        )
    }

    override fun navigateToFirmwareList() {
        navController.navigate(R.id.action_systemInfoListFragment_to_firmwareCommonFragment, Bundle())
    }

    override fun navigateToFirmwareListingCommon() {
        navController.navigate(R.id.action_systemsFragment_to_firmwareListingCommonFragment, Bundle())
    }

    override fun navigateToFirmwareUpload(systemId: String, firmwareTypeId: String) {
        navController.navigate(
            R.id.action_serviceGroupSPSystemFragment_to_spSystemUploadFirmwareFragment,
            bundleOf(
                "systemId" to systemId,
                "firmwareTypeId" to firmwareTypeId
            )
        )
    }

    override fun navigateToGroupingCommon() {
        // The navigation sits in a lambda handed to checkFeaturePermission with GROUPING and
        // view-only access, so it happens only if that check invokes the lambda. Nothing else runs
        // here when it does not.
        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.GROUPING, FeatureAccessType.ACCESS_VIEW_SECTION_ONLY, {
                navController.navigate(R.id.action_profileOptionsCommonFragment_to_groupingFragment, Bundle())
            }
        )
    }

    override fun navigateToHistory(systemType: SystemType) {
        navController.navigate(
            R.id.action_selectSystemFragment_to_historyFragment,
            bundleOf("systemType" to systemType)
        )
    }

    override fun navigateToInvitation() {
        navController.navigate(
            R.id.action_serviceGroupDetailsFragment_to_spInvitationFragment,
            bundleOf()
        )
    }

    override fun navigateToLeaveDeleteSP(isInDeleteMode: Boolean) {
        navController.navigate(
            R.id.action_servicePartnerDetailsFragment_to_leaveOrDeleteSPFragment, bundleOf(
                "isInDeleteMode" to isInDeleteMode
            )
        )
    }

    override fun navigateToManufacturerInfo() {
        navController.navigate(R.id.action_profileOptionsCommonFragment_to_manufacturerInfoFragment, Bundle())
    }

    override fun navigateToModes() {
        // Navigates by destination id rather than action id, so no action-level options such as
        // animations or pop behaviour apply.
        navController.navigate(R.id.modesFragment, Bundle())
    }

    override fun navigateUp() {
        // The Boolean returned by navigateUp is dropped, so callers cannot tell whether anything
        // was navigated.
        navController.navigateUp()
    }

    override fun navigateToNotificationDetails(
        notification: NotificationItem,
        systemType: SystemType
    ) {
        // The third positional argument is always false on this route. The notification and system
        // type come from the caller.
        val action =
            NotificationsFragmentDirections.actionNotificationsFragmentToNotificationDetailsFragment(
                notification,
                systemType,
                false
            )
        navController.navigate(action)
    }

    override fun navigateToNotifications(
        systemId: String,
        systemType: SystemType,
        notification: NotificationItem?
    ) {
        navController.navigate(
            SystemDetailsFragmentDirections.actionSystemDetailsFragmentToNotificationsGraph(
                systemId, systemType, notification
            )
        )
    }

    override fun navigateToOperatingInfo(
        item: SystemArgs,
        response: OperatingInfoParameterModel
    ) {
        // The generated action takes response before item, the reverse of this method's parameter
        // order.
        val action =
            OperatingInfoListFragmentDirections.actionOperatingInfoListFragmentToOperatingInfoFragment(
                response,
                item
            )
        navController.navigate(action)
    }

    override fun navigateToOperatingInfoList(systemArgs: SystemArgs) {
        navController.navigate(
            R.id.action_systemInfoListFragment_to_operatingInfoListFragment,
            bundleOf("item" to systemArgs)
        )
    }

    override fun navigateToProfileOptionsCommon() {
        navController.navigate(R.id.action_moreFragment_to_profileOptionsCommonFragment, Bundle())
    }

    override fun navigateToTorlaRix(
        isServicePartnerTermsVisible: Boolean,
        servicePartnerId: String
    ) {
        // Both values go by string key to the TorlaRix destination. servicePartnerId is forwarded
        // as given, with no check here.
        navController.navigate(
            R.id.action_invitationsFragment_to_torlaRixFragment, bundleOf(
                "isServicePartnerTermsVisible" to isServicePartnerTermsVisible,
                "servicePartnerId" to servicePartnerId
            )
        )
    }

    override fun navigateToScheduling() {
        // Always sends weeklySchedulesNumber 0. navigateToProScheduling instead forwards the
        // caller's count through a typed action together with the system type.
        navController.navigate(
            R.id.action_scheduling,
            bundleOf("weeklySchedulesNumber" to 0)
        )
    }

    override fun navigateToProScheduling(weeklySchedulesNumber: Int, systemType: SystemType) {
        val action =
            SystemDetailsFragmentDirections.actionSystemDetailsFragmentToSystemDetailsSchedulingFragment(
                weeklySchedulesNumber,
                systemType
            )
        navController.navigate(action)
    }

    override fun navigateToSecurityCommon() {
        // Gated the same way as navigateToGroupingCommon, but for the SECURITY feature. The move
        // happens only if the check runs the lambda.
        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.SECURITY, FeatureAccessType.ACCESS_VIEW_SECTION_ONLY, {
                navController.navigate(R.id.action_profileOptionsCommonFragment_to_securityFragment, Bundle())
            }
        )
    }

    override fun navigateToSendToGroup(isInScheduleMode: Boolean) {
        // menuId is fixed on this route, so only isInScheduleMode varies between calls.
        navController.navigate(
            R.id.action_profileOptionsCommonFragment_to_sendToGroup,
            bundleOf("isInScheduleMode" to isInScheduleMode, "menuId" to "")
        )
    }

    override fun navigateToServicePartnerListCommon() {
        navController.navigate(R.id.action_profileOptionsCommonFragment_to_serviceListCommonFragment, Bundle())
    }

    override fun navigateToServicePartnerProfile() {
        // Starts the registration activity directly instead of through the graph, so it never
        // appears on the NavController back stack. FLAG_ACTIVITY_NEW_TASK makes Android launch it
        // in a new task, or one matching its affinity, rather than on top of the caller's task.
        val intent = Intent(activity, CompanyRegistrationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    override fun navigateToSPGroupEdit(isInEditMode: Boolean) {
        navController.navigate(
            R.id.action_groupEditTextFragment_to_serviceGroupAssignGroupFragment,
            bundleOf("isInEditMode" to isInEditMode)
        )
    }

    override fun navigateToSPGroupsAddSystems(isInEditMode: Boolean) {
        navController.navigate(
            R.id.action_serviceGroupDetailsFragment_to_serviceGroupAddSystemFragment,
            bundleOf("isInEditMode" to isInEditMode)
        )
    }

    override fun navigateToSPGroupsAssignGroup(isInEditMode: Boolean) {
        navController.navigate(
            R.id.action_spListFragment_to_serviceGroupAssignGroupFragment,
            bundleOf("isInEditMode" to isInEditMode)
        )
    }

    override fun navigateToSPGroupsCreate(modeName: String, isInEditMode: Boolean) {
        navController.navigate(
            R.id.action_spListFragment_to_spGroupCreateFragment,
            bundleOf("groupName" to modeName, "isInEditMode" to isInEditMode)
        )
    }

    override fun navigateToSystemFlow(systemType: SystemArgs) {
        // The parameter named systemType is a SystemArgs and travels under the key systemArgs.
        navController.navigate(
            R.id.action_serviceGroupDetailsFragment_to_serviceGroupSPSystemFragment,
            bundleOf("systemArgs" to systemType)
        )
    }

    override fun navigateToSystems() {
        navController.navigate(
            R.id.action_serviceListFragment_to_systemsFragment,
            bundleOf("groupItem" to null, "isInSwitchingFlow" to true)
        )
    }

    override fun navigateToSystemsSelf(groupItem: GroupItem) {
        // A self action on the systems list pushes a new instance of the same screen, carrying the
        // chosen group and isInSwitchingFlow false.
        navController.navigate(
            R.id.action_systemsFragment_self,
            bundleOf("groupItem" to groupItem, "isInSwitchingFlow" to false)
        )
    }

    override fun navigateToVacation() {
        navController.navigate(R.id.action_modesFragment_to_vacationFragment, Bundle())
    }

    override fun navigateToVacationCreateEdit() {
        navController.navigate(SchedulingR.id.action_vacationFragment_to_vacationCreateEditFragment, Bundle())
    }

    override fun navigateToVacationTime() {
        navController.navigate(SchedulingR.id.action_vacationCreateEditFragment_to_vacationTimeFragment, Bundle())
    }

    override fun navigateToWeekFormat(scheduleId: Int?) {
        // A missing schedule is passed on as -1
        val args = mapOf(
            "scheduleId" to (scheduleId ?: -1)
        )
        // The one-entry map is turned into an array of pairs and spread into bundleOf, which gives
        // the same bundle as passing the pair directly. For example, scheduleId 7 arrives as 7.
        navController.navigate(
            SchedulingR.id.action_weekSchedulePagerFragment_to_WeekFormatFragment,
            bundleOf(*args.toList().toTypedArray())
        )
    }

    override fun navigateToWeekFormatConfirmation(scheduleId: Int) {
        // Uses the same map-to-bundle pattern as navigateToWeekFormat. Here scheduleId is
        // non-null, so no substitute value is needed.
        val args = mapOf("scheduleId" to scheduleId)
        navController.navigate(
            SchedulingR.id.action_weekFormat_to_WeekFormatConfirmation,
            bundleOf(*args.toList().toTypedArray())
        )
    }

    /**
     * With a destination id, pops every entry above it and keeps the destination itself on top,
     * since inclusive is false. With null, pops only the current entry. The elvis branch runs only
     * for null, because popBackStack(it, false) returns a non-null Boolean. In both cases the
     * Boolean is discarded, so a destination missing from the stack or an empty stack passes
     * silently.
     */
    override fun popBackStack(destination: Int?) {
        destination?.let {
            navController.popBackStack(it, false)
        } ?: navController.popBackStack()
    }
}
