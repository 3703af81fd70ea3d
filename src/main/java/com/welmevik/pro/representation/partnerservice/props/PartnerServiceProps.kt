/*
 * Carries a partner organization's id, optional name, user id, agreement version, role and an
 * optional brand list that is null by default.
 */
package com.welmevik.pro.representation.partnerservice.props

import com.welmevik.network.model.response.ServicePartnerBrand

import java.util.ArrayList

data class PartnerServiceProps(
    val organizationName: String?,
    val organizationId: String,
    val userId: String,
    val currentAgreementVersion: Int,
    val role: Int,
    val brands: ArrayList<ServicePartnerBrand> ?= null
)
