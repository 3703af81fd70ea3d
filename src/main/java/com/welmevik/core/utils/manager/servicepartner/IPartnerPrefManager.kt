/*
 * Contract for reading and writing a service-partner id, organization name, brand and a
 * multiple-partner flag. The two properties call the matching getters. Their JVM getter names are
 * changed so they don't clash with the existing getServicePartnerId and getServicePartnerBrand
 * methods.
 */
package com.welmevik.core.utils.manager.servicepartner

interface IPartnerPrefManager {
    fun getServicePartnerId(): String
    fun clearServicePartner()
    fun updateServicePartnerId(value: String)
    fun updateOrganizationName(organizationName: String?)
    fun getServicePartnerBrand(): String
    fun setServicePartnerBrand(brandName: String)
    fun setIsMultipleServicePartnerAvailable(isAvailable: Boolean)

    /**
     * Property forms of [getServicePartnerId] and [getServicePartnerBrand].
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("servicePartnerIdValue")
    val servicePartnerId: String get() = getServicePartnerId()
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("servicePartnerBrandValue")
    val servicePartnerBrand: String get() = getServicePartnerBrand()
}
