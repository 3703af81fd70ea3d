/*
 * Keeps service-partner settings in the app's default SharedPreferences: a partner token, an
 * organization name, a brand and a multiple-partner flag. The organization name is also held in a
 * LiveData so observers can follow it. That LiveData is read from preferences once, at
 * construction, and afterwards is set only by updateOrganizationName. Each other accessor opens
 * the default preferences again and reads or writes a single key. Writes go through apply, so
 * later reads in the process see the new value at once, while the disk write finishes in the
 * background.
 */
package com.welmevik.pro.representation.partnerservice.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.manager.IPartnerPrefManager

class PartnerPrefManager(val context: Context) : IPartnerPrefManager {
    /**
     * Starts with the stored name from init; clearServicePartner does not touch it.
     */
    override val mOrganizationName = MutableLiveData<String>()

    init {
        val defaultPref = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key returns the default empty string, so a fresh install yields "" here and
        // the !! does not throw for an absent key.
        val name = defaultPref.getString(PARTNER_ORG_NAME, "")!!
        // MutableLiveData.setValue must run on the main thread, so this class has to be
        // constructed there.
        mOrganizationName.value = name
    }

    override fun getServicePartnerId(): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            PARTNER_TOKEN, ""
        )!!
    }

    override fun updateServicePartnerId(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(PARTNER_TOKEN, value).apply()
    }

    override fun updateOrganizationName(name: String) {
        val edit = PreferenceManager.getDefaultSharedPreferences(context).edit()
        edit.putString(PARTNER_ORG_NAME, name)
        edit.apply()
        // The LiveData is set after the edit is queued, on the caller's thread, which for setValue
        // must be the main thread.
        mOrganizationName.value = name
    }

    override fun setIsMultipleServicePartnerAvailable(value: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(IS_MULTIPLE_SP_AVAILABLE, value).apply()
    }

    override fun clearServicePartner() {
        // The three keys are overwritten with empty strings, not removed, so the getters return ""
        // afterwards; the multiple-partner flag keeps its value.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(PARTNER_TOKEN, "")
            .putString(PARTNER_ORG_NAME, "")
            .putString(SERVICE_PARTNER_BRAND, "").apply()
    }

    override fun setServicePartnerBrand(brandName: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(SERVICE_PARTNER_BRAND, brandName).apply()
    }

    override fun getServicePartnerBrand(): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            SERVICE_PARTNER_BRAND, ""
        )!!
    }

    companion object {
        /**
         * Keys shared by the getters and setters; renaming one makes values stored under the old
         * key unreachable.
         */
        private const val PARTNER_TOKEN = "shared_pref_partner_token"
        private const val PARTNER_ORG_NAME = "shared_pref_partner_org_name"
        private const val SERVICE_PARTNER_BRAND = "shared_pref_sp_brand"
        private const val IS_MULTIPLE_SP_AVAILABLE = "is_multiple_sp_available"
    }
}
