/*
 * Gives one access point to the cloud API clients, with one property per endpoint group. It also
 * holds the OAuth client credentials and the app version URL. Callers such as AuthAuthenticator
 * take the oauthApi client and clientId from here rather than holding their own references.
 */
package com.welmevik.network.impl

import com.welmevik.network.impl.api.IAddressesApi
import com.welmevik.network.impl.api.IAgreementsApi
import com.welmevik.network.impl.api.IAppVersionApi
import com.welmevik.network.impl.api.ICountriesApi
import com.welmevik.network.impl.api.IDeviceScheduleApi
import com.welmevik.network.impl.api.IDevicesApi
import com.welmevik.network.impl.api.IGroupsApi
import com.welmevik.network.impl.api.IInvitationsApi
import com.welmevik.network.impl.api.ILatestAgreementsApi
import com.welmevik.network.impl.api.IOAuthApi
import com.welmevik.network.impl.api.IPushNotificationsApi
import com.welmevik.network.impl.api.IServicePartnerGroupsApi
import com.welmevik.network.impl.api.IServicePartnerUserApi
import com.welmevik.network.impl.api.IServicePartnersApi
import com.welmevik.network.impl.api.ISubscriptionsApi
import com.welmevik.network.impl.api.ISupportManagementApi
import com.welmevik.network.impl.api.IUsersApi

interface INetworkApiProvider {
    /**
     * AuthAuthenticator uses this client to exchange a stored refresh token for a new access and
     * refresh token pair.
     */
    val oauthApi: IOAuthApi
    val deviceScheduleApi: IDeviceScheduleApi
    val usersApi: IUsersApi
    val countryApi: ICountriesApi
    val addressesApi: IAddressesApi
    val groupsApi: IGroupsApi
    val servicePartnerApi: IServicePartnersApi
    val serviceGroupPartnerApi: IServicePartnerGroupsApi
    val servicePartnerUserApi: IServicePartnerUserApi
    val agreementsApi: IAgreementsApi
    val latestAgreementsApi: ILatestAgreementsApi
    val pushNotificationApi: IPushNotificationsApi
    val deviceApi: IDevicesApi
    val invitationApi: IInvitationsApi
    val subscriptionApi: ISubscriptionsApi
    val supportManagementApi: ISupportManagementApi
    val appVersionApi: IAppVersionApi
    val appVersionUrl: String
    /**
     * Sent as client_id in the refresh-token request.
     */
    val clientId: String
    val clientSecret: String
}
