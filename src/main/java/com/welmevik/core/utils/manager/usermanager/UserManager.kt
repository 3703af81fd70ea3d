/*
 * Stores user, account and app settings as key-value pairs in the app's default SharedPreferences,
 * with one key per setting. Each method fetches the preferences from the stored context on every
 * call, so there is no in-memory cache, nothing to initialise, and reads and writes can happen in
 * any order. Writes go through the core-ktx edit block, which applies changes asynchronously
 * because none of these calls ask for a commit. When a key was never written, each getter returns
 * a fixed fallback. UserService fills most of the user fields here after a successful profile
 * fetch.
 */
package com.welmevik.core.utils.manager.usermanager

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.ThemeModes
import com.welmevik.core.utils.manager.appthememanager.AppThemes

/**
 * Every key is a literal string repeated in its getter and setter, so renaming it on one side only
 * makes the getter return its fallback from then on.
 */
class UserManager(private val context: Context) : IUserManager {

    /**
     * getString with a non-null default returns that default when the key is absent, which is what
     * the non-null assertion relies on. An empty result means no id was stored or clearUserManager
     * reset it.
     */
    override fun getUserId(): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            "shared_pref_user_manager_user_id",
            ""
        )!!
    }

    override fun setLoginStatus(isLoggingInForFirstTime: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putBoolean(
                "is_logged_in_first_time",
                isLoggingInForFirstTime
            )
        }
    }

    /**
     * Defaults to true, so a fresh install counts as a first login until setLoginStatus stores
     * false.
     */
    override fun isLoggingInForFirstTime(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
            "is_logged_in_first_time",
            true
        )
    }

    override fun updateUserId(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("shared_pref_user_manager_user_id", value)
        }
    }

    override fun updateDemoAccount(isDemoAccount: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putBoolean("is_demo_account", isDemoAccount)
        }
    }

    /**
     * Defaults to false, so an account is treated as non-demo until the profile sync stores the
     * fetched flag.
     */
    override fun isDemoAccount(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
            "is_demo_account",
            false
        )
    }

    override fun getUserName(): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            "shared_pref_user_manager_user_name",
            ""
        )!!
    }

    override fun updateUserName(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("shared_pref_user_manager_user_name", value)
        }
    }

    override fun getUserEmail(): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            "shared_pref_user_email",
            ""
        )!!
    }

    override fun updateUserEmail(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("shared_pref_user_email", value)
        }
    }

    override fun updateUserCountryCode(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putInt("shared_pref_user_country_code", value)
        }
    }

    /**
     * Defaults to 0, which is also what UserService stores when the fetched profile has no country
     * code, so the two cases read the same.
     */
    override fun getUserCountryCode(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
            "shared_pref_user_country_code",
            0
        )
    }

    /**
     * Overwrites the id, name and company keys with empty strings rather than removing them.
     * Email, country code, demo flag, address id and all other keys keep their values.
     */
    override fun clearUserManager() {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("shared_pref_user_manager_user_id", "")
            putString("shared_pref_user_manager_user_name", "")
            putString("shared_pref_user_manager_user_company", "")
        }
    }

    /**
     * Resets three chart keys to empty strings; none of these keys are read elsewhere in this
     * class.
     */
    override fun clearChartData() {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("chart_preference_key", "")
            putString("parameterColorValue", "")
            putString("chart_time_preference_key", "")
        }
    }

    /**
     * Logging is off by default until setLogs stores true.
     */
    override fun isLogsEnabled(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
            "production_logs",
            false
        )
    }

    override fun setLogs(value: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putBoolean("production_logs", value)
        }
    }

    /**
     * Defaults to true, so the app is treated as the pro type until setAppType stores false.
     */
    override fun isProApp(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
            "app_type",
            true
        )
    }

    override fun setAppType(isProApp: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putBoolean("app_type", isProApp)
        }
    }

    /**
     * Falls back to the AUTOMATIC theme mode value when no mode has been stored.
     */
    override fun getUserThemeMode(): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            "theme_modes",
            ThemeModes.AUTOMATIC.value
        )!!
    }

    override fun setCurrentUserThemeMode(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("theme_modes", value)
        }
    }

    /**
     * With no stored value this returns the current time. On a fresh install, a caller computing
     * now minus this result gets about 0 ms, as if a check had just run. For example, a read at
     * 1,000,000 ms returns 1,000,000.
     */
    override fun getLastUpdateCheckTime(): Long {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getLong("app_update_time", System.currentTimeMillis())
    }

    override fun setLastAppUpdateCheckTime(time: Long) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putLong("app_update_time", time)
        }
    }

    /**
     * The expression body infers Int from getInt. The latest and the stored service partner terms
     * values both default to 0, so they are equal until one of them is written.
     */
    override fun getLatestServicePartnerTerms() =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(
            "service_partner_latest_terms_share_pref",
            0
        )

    override fun updateLatestServicePartnerTerms(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putInt(
                "service_partner_latest_terms_share_pref",
                value
            )
        }
    }

    override fun getServicePartnerTerms() =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(
            "service_partner_terms_shared_pref",
            0
        )

    override fun updateServicePartnerTerms(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putInt(
                "service_partner_terms_shared_pref",
                value
            )
        }
    }

    override fun getAvailableLanguages(): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            "available_languages",
            ""
        )!!
    }

    override fun setAvailableLanguages(languages: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("available_languages", languages)
        }
    }

    /**
     * An empty result means the profile sync has not run yet, because UserService stores "Metric"
     * whenever the fetched unit system is missing.
     */
    override fun getCurrentSystemUnit(): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            "current_system_unit",
            ""
        )!!
    }

    override fun setCurrentSystemUnit(unit: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("current_system_unit", unit)
        }
    }

    /**
     * Profile terms and profile policy each keep a stored value and a separate latest value under
     * different keys, and all four default to 0.
     */
    override fun getProfileTerms(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
            "shared_pref_user_terms_profile",
            0
        )
    }

    override fun updateProfileTerms(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putInt("shared_pref_user_terms_profile", value)
        }
    }

    override fun getProfilePolicy(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
            "shared_pref_user_privacy_profile",
            0
        )
    }

    override fun updateProfilePolicy(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putInt("shared_pref_user_privacy_profile", value)
        }
    }

    override fun getLatestProfilePolicy(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
            "shared_latest_pref_user_privacy_profile",
            0
        )
    }

    override fun updateLatestProfilePolicy(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putInt("shared_latest_pref_user_privacy_profile", value)
        }
    }

    override fun getLatestProfileTerms(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
            "shared_latest_pref_user_terms_profile",
            0
        )
    }

    /**
     * The default is the theme name of AppThemes.WELMEVIK, so the result is empty only if an empty
     * brand string was stored explicitly.
     */
    override fun getSystemBrand(): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            "brand",
            AppThemes.WELMEVIK.themeName
        )!!
    }

    /**
     * A null brand removes the key, so the next read falls back to the WELMEVIK theme name.
     */
    override fun setSystemBrand(brand: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("brand", brand)
        }
    }

    override fun updateLatestProfileTerms(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putInt("shared_latest_pref_user_terms_profile", value)
        }
    }

    /**
     * This class has no getter for the address id. The profile sync writes it together with the
     * other user fields, using an empty string when the fetched value is null.
     */
    override fun updateAddressId(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString("shared_pref_user_address_id", value)
        }
    }
}
