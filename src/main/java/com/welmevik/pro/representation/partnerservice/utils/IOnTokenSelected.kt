/*
 * Callback through which a partner row passes its selected service partner onward.
 */
package com.welmevik.pro.representation.partnerservice.utils

import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps

interface IOnTokenSelected {

    fun selectToken(servicePartnerProps: ServicePartnerProps)

}
