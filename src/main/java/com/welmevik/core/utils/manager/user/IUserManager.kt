package com.welmevik.core.utils.manager.user

/**
 * Holds the logged-in user's profile, settings and terms versions. Getters return defaults rather
 * than null when nothing is stored.
 */
interface IUserManager {

    /**
     * Gets the logged in user id
     */
    val userId: String

    /**
     * Gets the logged in user name
     */
    val userName: String

    /**
     * Gets the logged in user email
     */
    val userEmail: String

    /**
     * Gets the logged in user country code
     */
    val userCountryCode: Int

    /**
     * Gets the country code used to configure the locale
     */
    val userCountryCodeForLocale : String

    /**
     * Updates the logged in user addressId
     */
    fun updateAddressId(addressId: String)

    /**
     * Updates demo status
     */
    fun updateDemoAccount(demoAccount: Boolean)

    /**
     * Gets a bool value that determines if user is logging in for the first time
     */
    val isLoggingInForFirstTime: Boolean


    /**
     * Sets application as pro type
     */
    fun setAppType()

    /**
     * Gets a bool value that determines pro application account
     */
    val isProApp: Boolean



    /**
     * Gets a bool that determines if current account is demo
     */
    val isDemoAccount: Boolean

    /**
     * Updates logged in user id
     */
    fun updateUserId(userId: String)

    /**
     * Updates logged in user name
     */
    fun updateUserName(userName: String)

    /**
     * Updates logged in user email
     */
    fun updateUserEmail(userEmail: String)

    /**
     * Stores the privacy policy version the user has accepted. Compare it with latestProfilePolicy
     * to see whether a newer one is pending.
     */
    fun updateProfilePolicy(policy: Int)

    fun updateProfileTerms(terms: Int)

    /**
     * unit type variable
     */
    var currentSystemUnit: String

    /**
     * systemBrand variable
     */
    var systemBrand: String

    fun clearUserManager()
    fun clearChartData()

    /**
     * All version getters return 0 when nothing is stored, so 0 means "none recorded".
     */
    val profilePolicy: Int
    val profileTerms: Int
    val latestProfilePolicy: Int
    val latestProfileTerms: Int
    val servicePartnerTerms: Int
    fun updateServicePartnerTerms(terms: Int)
    val latestServicePartnerTerms: Int
    fun updateLatestServicePartnerTerms(version: Int)

    val userThemeMode: String
    fun setCurrentUserThemeMode(value: String)

    /**
     * Returns the current time when no check has been saved yet.
     */
    val lastUpdateCheckTime: Long
    fun setLastAppUpdateCheckTime(time: Long)

    var availableLanguages: String

    /**
     * Also stores the matching locale region when the code is a known CountryCode value.
     */
    fun updateUserCountryCode(countryCode: Int)

    fun updateLatestProfilePolicy(policy : Int)

    fun updateLatestProfileTerms(terms : Int)

    var azureAdB2cStatus: Boolean
    /**
     * Marks that the first login has happened; after this isLoggingInForFirstTime is false.
     */
    fun setLoginStatus()

    val isLogsEnabled: Boolean
    fun setLogs(enabled: Boolean)

    /**
     * Getter and setter forms of the properties above, for callers that use them; each reads or
     * writes the same stored value as its property.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getUserIdFun")
    fun getUserId(): String = userId
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getUserNameFun")
    fun getUserName(): String = userName
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getUserEmailFun")
    fun getUserEmail(): String = userEmail
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getUserCountryCodeFun")
    fun getUserCountryCode(): Int = userCountryCode
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getUserCountryCodeForLocaleFun")
    fun getUserCountryCodeForLocale(): String = userCountryCodeForLocale
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isLoggingInForFirstTimeFun")
    fun isLoggingInForFirstTime(): Boolean = isLoggingInForFirstTime
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isProAppFun")
    fun isProApp(): Boolean = isProApp
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isDemoAccountFun")
    fun isDemoAccount(): Boolean = isDemoAccount
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getCurrentSystemUnitFun")
    fun getCurrentSystemUnit(): String = currentSystemUnit
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("setCurrentSystemUnitFun")
    fun setCurrentSystemUnit(value: String) {
        currentSystemUnit = value
    }
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getSystemBrandFun")
    fun getSystemBrand(): String = systemBrand
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("setSystemBrandFun")
    fun setSystemBrand(value: String) {
        systemBrand = value
    }
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getProfilePolicyFun")
    fun getProfilePolicy(): Int = profilePolicy
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getProfileTermsFun")
    fun getProfileTerms(): Int = profileTerms
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getLatestProfilePolicyFun")
    fun getLatestProfilePolicy(): Int = latestProfilePolicy
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getLatestProfileTermsFun")
    fun getLatestProfileTerms(): Int = latestProfileTerms
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getServicePartnerTermsFun")
    fun getServicePartnerTerms(): Int = servicePartnerTerms
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getLatestServicePartnerTermsFun")
    fun getLatestServicePartnerTerms(): Int = latestServicePartnerTerms
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getUserThemeModeFun")
    fun getUserThemeMode(): String = userThemeMode
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getLastUpdateCheckTimeFun")
    fun getLastUpdateCheckTime(): Long = lastUpdateCheckTime
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getAvailableLanguagesFun")
    fun getAvailableLanguages(): String = availableLanguages
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("setAvailableLanguagesFun")
    fun setAvailableLanguages(value: String) {
        availableLanguages = value
    }
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getAzureAdB2cStatusFun")
    fun getAzureAdB2cStatus(): Boolean = azureAdB2cStatus
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("setAzureAdB2cStatusFun")
    fun setAzureAdB2cStatus(value: Boolean) {
        azureAdB2cStatus = value
    }
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("isLogsEnabledFun")
    fun isLogsEnabled(): Boolean = isLogsEnabled

    /**
     * Property form of [userThemeMode] and [setCurrentUserThemeMode].
     */
    var currentUserThemeMode: String
        get() = userThemeMode
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("setCurrentUserThemeModeValue")
        set(value) = setCurrentUserThemeMode(value)
}
