/*
 * Contract for storing and clearing the service partner's brand, id, organization name and
 * multiple-partner flag.
 */
package com.welmevik.core.utils.manager

interface IPartnerPrefManager {
    var servicePartnerBrand: String?
    fun setIsMultipleServicePartnerAvailable(value: Boolean)
    fun updateOrganizationName(name: String)
    fun updateServicePartnerId(value: String)
    fun clearServicePartner()
    fun getServicePartnerId(): String?
}
