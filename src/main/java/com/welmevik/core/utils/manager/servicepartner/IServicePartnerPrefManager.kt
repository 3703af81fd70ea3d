/*
 * Contract for reading country names with a suspending call and writing them with a Unit? result.
 */
package com.welmevik.core.utils.manager.servicepartner

interface IServicePartnerPrefManager {
    suspend fun getServicePartnerCountryNames(): String
    fun setServicePartnerCountryNames(countryName: String?): Unit?
}
