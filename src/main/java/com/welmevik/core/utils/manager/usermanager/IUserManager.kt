/*
 * Declares get and set pairs for the user's stored data: identity, accepted and latest policy and
 * terms versions, demo and app-type flags, system brand and unit, update-check time, theme mode,
 * languages, first-login and log flags, and country code, plus methods that clear it.
 */
package com.welmevik.core.utils.manager.usermanager

interface IUserManager {
    /** User's Unique keys */
    fun getUserId(): String
    fun updateUserId(value: String)

    fun getUserEmail(): String
    fun updateUserEmail(value: String)

    fun getUserName(): String
    fun updateUserName(value: String)

    fun getProfilePolicy(): Int
    fun updateProfilePolicy(value: Int)

    fun getProfileTerms(): Int
    fun updateProfileTerms(value: Int)

    fun getServicePartnerTerms(): Int
    fun updateServicePartnerTerms(value: Int)

    fun getLatestProfilePolicy(): Int
    fun updateLatestProfilePolicy(value: Int)

    fun getLatestProfileTerms(): Int
    fun updateLatestProfileTerms(value: Int)

    fun getLatestServicePartnerTerms(): Int
    fun updateLatestServicePartnerTerms(value: Int)


    fun isDemoAccount(): Boolean
    fun updateDemoAccount(isDemoAccount: Boolean)

    fun isProApp(): Boolean
    fun setAppType(isProApp: Boolean)

    /**
     * The brand can be set to null, while its getter returns a non-null String.
     */
    fun setSystemBrand(brand: String?)
    fun getSystemBrand(): String

    fun setCurrentSystemUnit(unit: String)
    fun getCurrentSystemUnit(): String

    fun getLastUpdateCheckTime(): Long
    fun setLastAppUpdateCheckTime(time: Long)

    fun setCurrentUserThemeMode(value: String)
    fun getUserThemeMode(): String

    fun setAvailableLanguages(languages: String)
    /**
     * Unlike the other getters, this one can return null.
     */
    fun getAvailableLanguages(): String?

    fun setLoginStatus(isLoggingInForFirstTime: Boolean)
    fun isLoggingInForFirstTime(): Boolean

    fun setLogs(value: Boolean)
    fun isLogsEnabled(): Boolean

    /**
     * No getter for the address id is declared here.
     */
    fun updateAddressId(value: String)
    fun updateUserCountryCode(value: Int)
    fun getUserCountryCode(): Int
    fun clearUserManager()
    fun clearChartData()

}
