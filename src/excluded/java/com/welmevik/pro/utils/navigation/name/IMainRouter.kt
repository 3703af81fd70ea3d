/*
 * Declares a single navigation contract that merges the nav-controller, systems, system details,
 * partner, firmware, menu, schedule mode and notifications routers with extra service-partner
 * group and registration routes, so one implementation serves them all.
 */
package com.welmevik.pro.utils.navigation.name

import com.welmevik.notifications.util.INotificationsRouter
import com.welmevik.pro.representation.firmware.IFirmwareRouter
import com.welmevik.pro.representation.partnerservice.utils.IPartnerRouter
import com.welmevik.pro.representation.systemdetails.utils.ISystemDetailsRouter
import com.welmevik.pro.representation.systems.utils.ISystemsRouter
import com.welmevik.pro.utils.navigation.IMenuRouter
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import navigation.INavControllerRouter

interface IMainRouter : INavControllerRouter,
    ISystemsRouter,
    ISystemDetailsRouter,
    IPartnerRouter,
    IFirmwareRouter,
    IMenuRouter,
    IScheduleModeRouter,
    INotificationsRouter {

    /**
     * Each group route passes its isEdit flag through, so the destination screen can tell edit
     * mode from create mode.
     */
    fun navigateToSPGroupsAddSystems(isEdit: Boolean)
    fun navigateFromAddSystemsToSPGroups()

    /**
     * Carries groupId to the create screen alongside the edit flag.
     */
    fun navigateToSPGroupsCreate(groupId: String, isEdit: Boolean)
    fun navigateToSPGroupsAssignGroup(isEdit: Boolean)
    fun navigateToSPGroupEdit(isEdit: Boolean)

    fun navigateFromEditToSPGroupCreate(groupId: String, isEdit: Boolean)

    fun navigateToTorlaRix(isServicePartnerTermsVisible : Boolean, servicePartnerId: String)

    fun navigateFromCompanyRegistrationToSystemFragment()

    fun navigateToSendToGroup(isEdit: Boolean)
}
