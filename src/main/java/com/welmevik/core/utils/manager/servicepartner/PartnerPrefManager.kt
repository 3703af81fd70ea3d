/*
 * Stores service-partner data as string and boolean entries in default shared preferences, and
 * reads them back from preferences on each call instead of caching them. The organization name is
 * also copied into a LiveData, loaded once when the object is built and set again by
 * updateOrganizationName. clearServicePartner resets the token, organization name and brand to
 * empty strings in one edit. It leaves the LiveData and the multiple-partner flag unchanged.
 */
package com.welmevik.core.utils.manager.servicepartner

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager

class PartnerPrefManager(
    private val context: Context
) : IPartnerPrefManager {

    private val mOrganizationName: MutableLiveData<String?> = MutableLiveData()

    init {
        // A key that was never written, or was removed by a null update, gives the "" default.
        val organizationName = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(SHARED_PREF_PARTNER_ORG_NAME, "")!!
        // Setting LiveData.value must happen on the main thread, so this object has to be built
        // there.
        mOrganizationName.value = organizationName
    }

    /**
     * Returns "" when no id is stored, and also after clearServicePartner, which writes "".
     */
    override fun getServicePartnerId(): String {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString(SHARED_PREF_PARTNER_TOKEN, "")!!
    }

    override fun clearServicePartner() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(SHARED_PREF_PARTNER_TOKEN, "")
            .putString(SHARED_PREF_PARTNER_ORG_NAME, "").putString(SHARED_PREF_SP_BRAND, "")
            .apply()
    }

    override fun updateServicePartnerId(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putString(SHARED_PREF_PARTNER_TOKEN, value).apply()
    }

    /**
     * Writing null removes the key, so later reads in init see "", while the LiveData below holds
     * null.
     */
    override fun updateOrganizationName(organizationName: String?) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString(SHARED_PREF_PARTNER_ORG_NAME, organizationName)
            .apply()

        // Like init, this sets the value directly, so it must be called on the main thread.
        mOrganizationName.value = organizationName
    }

    override fun getServicePartnerBrand() : String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SHARED_PREF_SP_BRAND, "")!!
    }

    override fun setServicePartnerBrand(brandName : String) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString(SHARED_PREF_SP_BRAND, brandName)
            .apply()
    }

    /**
     * This class only writes the flag and never reads it back.
     */
    override fun setIsMultipleServicePartnerAvailable(isAvailable : Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(IS_MULTIPLE_SP_AVAILABLE, isAvailable).apply()
    }

    companion object {
        private const val SHARED_PREF_PARTNER_TOKEN = "shared_pref_partner_token"
        private const val SHARED_PREF_PARTNER_ORG_NAME = "shared_pref_partner_org_name"
        private const val SHARED_PREF_SP_BRAND = "shared_pref_sp_brand"
        private const val IS_MULTIPLE_SP_AVAILABLE = "is_multiple_sp_available"
    }

}
