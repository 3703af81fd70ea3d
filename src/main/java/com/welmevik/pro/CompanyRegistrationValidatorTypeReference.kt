package com.welmevik.pro

import com.welmevik.pro.representation.partnerservice.companyregistration.utils.CompanyRegistrationValidator

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [CompanyRegistrationValidator] for Kodein DI Manager
 */
internal class CompanyRegistrationValidatorTypeReference : TypeReference<CompanyRegistrationValidator>()
