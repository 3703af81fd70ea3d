/*
 * Navigation contract for leaving the system details area, where each method moves to one
 * destination and carries only the arguments that destination needs. Nullable parameters such as
 * props, systemProps, firmwareTypeId and notificationItem let callers navigate without them.
 * navigateFromSPSystemMenuToSendToGroup demands non-null props and systemId, while
 * navigateFromMenuToSendToGroup accepts nulls for both.
 */
package com.welmevik.pro.representation.systemdetails.utils

import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.SendToGroupListProps
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoParameterModel
import com.welmevik.pro.representation.systemdetails.props.CustomerProps
import com.welmevik.pro.representation.systemdetails.props.SystemArgs

interface ISystemDetailsRouter {

   fun navigateToOperatingInfoList(props: SystemArgs?)
   fun navigateToOperatingInfo(props: OperatingInfoParameterModel?, systemProps: SystemArgs?)
   fun navigateFromMenuToSendToGroup(props: SendToGroupListProps?, systemId: String?)
   fun navigateFromSPSystemMenuToSendToGroup(props: SendToGroupListProps, systemId: String)
   fun navigateToCustomerInfo(customerProps: CustomerProps?)
   fun navigateToSystemFlow(systemProps: SystemArgs?)
   fun navigateToProScheduling(systemType: SystemType)
   fun navigateToManufacturerInfo()
   fun navigateToNotifications(systemId: String, systemType: SystemType, notificationItem: NotificationItem?)
   fun navigateToFirmwareUpload(systemId: String, firmwareTypeId: String?)
   fun navigateToTags()

}
