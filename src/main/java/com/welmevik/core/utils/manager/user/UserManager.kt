/*
 * Persists the signed-in user's profile, consent versions, display settings and app flags as
 * entries in the app's default SharedPreferences. Each getter reads its key afresh on every
 * access, and each setter writes with apply(), so the object caches nothing. A write is visible to
 * the next read at once, while the disk write happens in the background. When a key is missing,
 * the getter's own default decides what a fresh install or never-set entry reports.
 */
package com.welmevik.core.utils.manager.user

import android.content.Context
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.ui.theme.ThemeModes

class UserManager(private val context: Context) : IUserManager {

    /**
     * Key names tie each getter to its setter; renaming one orphans values already stored, and the
     * getter falls back to its default.
     */
    private companion object {
        // User data constants
        const val USER_ID = "shared_pref_user_manager_user_id"
        const val USER_NAME = "shared_pref_user_manager_user_name"
        const val USER_COMPANY = "shared_pref_user_manager_user_company"
        const val USER_EMAIL = "shared_pref_user_email"
        const val USER_COUNTRY_CODE = "shared_pref_user_country_code"
        const val USER_COUNTRY_CODE_LOCALE = "shared_pref_user_locale_country_code"
        const val USER_PROFILE_PRIVACY_POLICY_VERSION =
            "shared_pref_user_privacy_profile"
        const val USER_PROFILE_TERM_VERSION =
            "shared_pref_user_terms_profile"
        const val USER_PROFILE_LATEST_PRIVACY_POLICY_VERSION =
            "shared_latest_pref_user_privacy_profile"
        const val USER_PROFILE_LATEST_TERM_VERSION =
            "shared_latest_pref_user_terms_profile"
        const val USER_ADDRESS_ID = "shared_pref_user_address_id"
        const val CHART_PREFERENCES = "chart_preference_key"
        const val PARAMETER_COLORS = "parameterColorValue"
        const val TIME_PREFERENCES_KEY = "chart_time_preference_key"

        //unit type
        const val CURRENT_SYSTEM_UNIT = "current_system_unit"

        //SystemBrand
        const val SYSTEM_BRAND = "brand"

        // terms and policy
        const val SERVICE_PARTNER_TERMS = "service_partner_terms_shared_pref"
        const val SERVICE_PARTNER_LATEST_TERMS = "service_partner_latest_terms_share_pref"

        const val USER_THEME_MODE = "theme_modes"

        const val APP_UPDATE_TIME = "app_update_time"

        const val AVAILABLE_LANGUAGES = "available_languages"

        // Demo data constants
        const val IS_DEMO_ACCOUNT = "is_demo_account"

        // login onBoarding
        const val IS_LOGGED_IN_FIRST_TIME = "is_logged_in_first_time"

        // azureAdB2C
        const val IS_LOGGED_IN_WITH_AZURE_ADB2C = "is_logged_with_azure_adb2c"

        // app type
        const val APP_TYPE = "app_type"

        // production logs
        const val PRODUCTION_LOGS = "production_logs"

    }


    /**
     * Overwrites id, name and company with empty strings rather than removing the keys. Email,
     * country codes, address id, consent versions and the demo, login and log flags keep their
     * values.
     */
    override fun clearUserManager() {
        getDefaultSharedPreferences().edit()
            .putString(USER_ID, "")
            .putString(USER_NAME, "")
            .putString(USER_COMPANY, "").apply()
    }

    /**
     * Blanks the three chart strings in a single edit, so apply() replaces them together.
     */
    override fun clearChartData() {
        getDefaultSharedPreferences().edit()
            .putString(CHART_PREFERENCES, "")
            .putString(PARAMETER_COLORS, "")
            .putString(TIME_PREFERENCES_KEY, "").apply()
    }
    /**
     * The language list is stored and returned exactly as given, with no parsing; it defaults to
     * an empty string.
     */
    override var availableLanguages: String
        get() = getDefaultSharedPreferences().getString(AVAILABLE_LANGUAGES, "")!!
        set(value) {
            getDefaultSharedPreferences().edit().putString(AVAILABLE_LANGUAGES, value).apply()
        }

    /**
     * Reads true until something writes the flag, so a fresh install reports Azure AD B2C sign-in.
     */
    override var azureAdB2cStatus: Boolean
        get() = getDefaultSharedPreferences()
            .getBoolean(IS_LOGGED_IN_WITH_AZURE_ADB2C, true)
        set(value) {
            getDefaultSharedPreferences().edit()
                .putBoolean(IS_LOGGED_IN_WITH_AZURE_ADB2C, value).apply()
        }
    override var currentSystemUnit: String
        get() = getDefaultSharedPreferences().getString(CURRENT_SYSTEM_UNIT, "")!!
        set(unitType) {
            getDefaultSharedPreferences().edit().putString(CURRENT_SYSTEM_UNIT, unitType).apply()
        }
    /**
     * With no stored time this returns the current clock, so time since the last check reads about
     * 0 ms until setLastAppUpdateCheckTime runs.
     */
    override val lastUpdateCheckTime: Long
        get() = getDefaultSharedPreferences().getLong(APP_UPDATE_TIME, System.currentTimeMillis())

    override fun setLastAppUpdateCheckTime(time: Long) {
        getDefaultSharedPreferences().edit().putLong(APP_UPDATE_TIME, time)
            .apply()
    }
    /**
     * All six version counters default to 0, so before any write a stored version and its latest
     * counterpart match, e.g. profilePolicy 0 and latestProfilePolicy 0.
     */
    override val latestProfilePolicy: Int
        get() = getDefaultSharedPreferences().getInt(USER_PROFILE_LATEST_PRIVACY_POLICY_VERSION, 0)
    override val latestProfileTerms: Int
        get() = getDefaultSharedPreferences().getInt(USER_PROFILE_LATEST_TERM_VERSION, 0)
    override val latestServicePartnerTerms: Int
        get() = getDefaultSharedPreferences().getInt(SERVICE_PARTNER_LATEST_TERMS, 0)
    override val profilePolicy: Int
        get() = getDefaultSharedPreferences().getInt(USER_PROFILE_PRIVACY_POLICY_VERSION, 0)
    override val profileTerms: Int
        get() = getDefaultSharedPreferences().getInt(USER_PROFILE_TERM_VERSION, 0)
    override val servicePartnerTerms: Int
        get() = getDefaultSharedPreferences().getInt(SERVICE_PARTNER_TERMS, 0)
    /**
     * Defaults to the WELMEVIK theme name when no brand has been stored.
     */
    override var systemBrand: String
        get() = getDefaultSharedPreferences().getString(SYSTEM_BRAND, AppThemes.WELMEVIK.themeName)!!
        set(systemBrand) {
            getDefaultSharedPreferences().edit().putString(SYSTEM_BRAND, systemBrand).apply()
        }

    override val userCountryCode: Int
        get() = getDefaultSharedPreferences().getInt(USER_COUNTRY_CODE, 0)

    override val userCountryCodeForLocale: String
        get() = getDefaultSharedPreferences().getString(USER_COUNTRY_CODE_LOCALE, "")!!

    override val userEmail: String
        get() = getDefaultSharedPreferences().getString(USER_EMAIL, "")!!

    override val userId: String
        get() = getDefaultSharedPreferences().getString(USER_ID, "")!!

    override val userName: String
        get() = getDefaultSharedPreferences().getString(USER_NAME, "")!!

    /**
     * Falls back to the AUTOMATIC theme mode value when no mode has been stored.
     */
    override val userThemeMode: String
        get() = getDefaultSharedPreferences().getString(USER_THEME_MODE, ThemeModes.AUTOMATIC.value)!!

    override fun setCurrentUserThemeMode(value: String) {
        getDefaultSharedPreferences().edit().putString(USER_THEME_MODE, value).apply()
    }

    override val isDemoAccount: Boolean
        get() = getDefaultSharedPreferences().getBoolean(IS_DEMO_ACCOUNT, false)

    /**
     * Stays true until setLoginStatus stores false; clearUserManager does not reset it.
     */
    override val isLoggingInForFirstTime: Boolean
        get() = getDefaultSharedPreferences().getBoolean(IS_LOGGED_IN_FIRST_TIME, true)

    /**
     * The default is DISABLED.value == 1, i.e. 0 == 1, which is false, so logs stay off until
     * setLogs(true) runs.
     */
    override val isLogsEnabled : Boolean
        get() = getDefaultSharedPreferences().getBoolean(PRODUCTION_LOGS, ProductionLogsState.DISABLED.value == 1)

    override fun setLogs(enabled: Boolean) {
        getDefaultSharedPreferences().edit().putBoolean(PRODUCTION_LOGS, enabled).apply()
    }

    /**
     * Both this default and the only value setAppType writes are true.
     */
    override val isProApp: Boolean
            get() = getDefaultSharedPreferences().getBoolean(APP_TYPE, true)

    override fun setAppType() {
            getDefaultSharedPreferences().edit().putBoolean(APP_TYPE, true).apply()
    }

    override fun updateAddressId(addressId: String) {
        getDefaultSharedPreferences().edit().putString(USER_ADDRESS_ID, addressId).apply()
    }

    override fun updateDemoAccount(isDemo: Boolean) {
        getDefaultSharedPreferences().edit().putBoolean(IS_DEMO_ACCOUNT, isDemo).apply()
    }

    /**
     * Each version setter stores its integer as given, with no check that it is newer than the
     * value already held.
     */
    override fun updateLatestProfilePolicy(policy: Int) {
        getDefaultSharedPreferences().edit()
            .putInt(USER_PROFILE_LATEST_PRIVACY_POLICY_VERSION, policy).apply()
    }

    override fun updateLatestProfileTerms(terms: Int) {
        getDefaultSharedPreferences().edit().putInt(USER_PROFILE_LATEST_TERM_VERSION, terms)
            .apply()
    }

    override fun updateLatestServicePartnerTerms(terms: Int) {
        getDefaultSharedPreferences().edit().putInt(SERVICE_PARTNER_LATEST_TERMS, terms).apply()
    }

    override fun updateProfilePolicy(policy: Int) {
        getDefaultSharedPreferences().edit().putInt(USER_PROFILE_PRIVACY_POLICY_VERSION, policy)
            .apply()
    }

    override fun updateProfileTerms(terms: Int) {
        getDefaultSharedPreferences().edit().putInt(USER_PROFILE_TERM_VERSION, terms).apply()
    }

    override fun updateServicePartnerTerms(terms: Int) {
        getDefaultSharedPreferences().edit().putInt(SERVICE_PARTNER_TERMS, terms).apply()
    }

    /**
     * Stores the numeric code, then in a second, separate edit stores the matching entry's locale
     * code. If no entry matches, the locale key keeps its previous value, so the two keys can
     * disagree.
     */
    override fun updateUserCountryCode(countryCode: Int) {
        getDefaultSharedPreferences().edit().putInt(USER_COUNTRY_CODE, countryCode).apply()
        // find returns the first entry whose value equals countryCode, or null, in which case the
        // let block is skipped.
        CountryCode.entries.find { countryCode == it.value }?.let { countryCodeEnum ->
            getDefaultSharedPreferences().edit().putString(USER_COUNTRY_CODE_LOCALE, countryCodeEnum.localeCountryCode).apply()
        }
    }

    override fun updateUserEmail(userEmail: String) {
        getDefaultSharedPreferences().edit().putString(USER_EMAIL, userEmail).apply()
    }

    override fun updateUserId(userId: String) {
        getDefaultSharedPreferences().edit().putString(USER_ID, userId).apply()
    }

    override fun updateUserName(userName: String) {
        getDefaultSharedPreferences().edit().putString(USER_NAME, userName).apply()
    }

    /**
     * Marks the first login as done; isLoggingInForFirstTime reads false from then on.
     */
    override fun setLoginStatus() {
        getDefaultSharedPreferences().edit().putBoolean(IS_LOGGED_IN_FIRST_TIME, false).apply()
    }

    /**
     * Looks up the preferences on each call instead of holding them; every key above lives in this
     * one default file, which other users of the default preferences share.
     */
    private fun getDefaultSharedPreferences() = PreferenceManager.getDefaultSharedPreferences(context)
}
