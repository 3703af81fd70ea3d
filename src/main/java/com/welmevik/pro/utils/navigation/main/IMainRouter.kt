/*
 * Gathers the routers of the systems, system-details, partner, firmware, schedule-mode,
 * notifications, tag and menu screens, plus the NavController-based router, into one contract that
 * a single implementation has to satisfy in full. On top of those it adds service-partner group
 * flows, the terms review, the bar-code scanner, entry points to system details and the device
 * list, and back-stack operations.
 */
package com.welmevik.pro.utils.navigation.main

import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.ui.Event
import com.welmevik.notifications.utils.INotificationsRouter
import com.welmevik.pro.representation.firmware.IFirmwareRouter
import com.welmevik.pro.representation.partnerservice.utils.IPartnerRouter
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import com.welmevik.pro.representation.systemdetails.utils.ISystemDetailsRouter
import com.welmevik.pro.representation.systems.utils.ISystemsRouter
import com.welmevik.pro.representation.tag.utils.ITagRouter
import com.welmevik.pro.utils.navigation.IMenuRouter
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter

import navigation.INavControllerRouter

interface IMainRouter : IMenuRouter, ISystemsRouter, ISystemDetailsRouter, IPartnerRouter, IFirmwareRouter,
    IScheduleModeRouter, INavControllerRouter, INotificationsRouter, ITagRouter {

    /**
     * Opens the terms review for servicePartnerId; isServicePartner shows the service-partner terms.
     */
    fun navigateToTorlaRix(servicePartnerId: String, isServicePartner: Boolean)
    fun navigateToSPGroupsCreate()
    fun navigateToSPGroupsAddSystems(isAddSystemsFromGroupDetails: Boolean)
    fun navigateToSendToGroup()
    fun navigateToSPGroupEdit(isFromGroupList: Boolean)
    fun navigateToSPGroupsAssignGroup(isFromGroupsList: Boolean)
    fun navigateFromAddSystemsToSPGroups()
    fun navigateFromEditToSPGroupCreate(screenName: String)
    fun navigateToBarCodeScanner()
    fun navigateFromCompanyRegistrationToSystemFragment()
    fun navigateBack()
    /**
     * The payload is typed as Event<Any>, so a receiver gets no compile-time type for the data and
     * has to cast it.
     */
    fun navigateBackWithData(data: Event<Any>)
    fun resetBackStack()
    fun navigateToSPGroups()
    /**
     * Takes SystemArgs from the system-details props package rather than separate id fields.
     */
    fun navigateFromHomeToSystemDetails(item: SystemArgs)
    fun navigateToDeviceList(systemType: SystemType)
}
