/*
 * Concrete TypeReference subclass so Kodein can key bindings on IPartnerRepository.
 */
package com.welmevik.pro

import com.welmevik.pro.representation.partnerservice.repository.IPartnerRepository
import org.kodein.di.TypeReference

class PartnerRepositoryTypeRef : TypeReference<IPartnerRepository>()
