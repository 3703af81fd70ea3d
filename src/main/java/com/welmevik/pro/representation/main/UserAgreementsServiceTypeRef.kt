package com.welmevik.pro.representation.main

import com.welmevik.core.utils.services.useragreements.IUserAgreementsService

import org.kodein.di.TypeReference

/**
 * Kodein type of [IUserAgreementsService].
 */
internal class UserAgreementsServiceTypeRef : TypeReference<IUserAgreementsService>()
