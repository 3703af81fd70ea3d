/*
 * Subclasses TypeReference so ISystemDetailsRepository is captured as a runtime type token that
 * Kodein bindings can key on.
 */
package com.welmevik.pro

import com.welmevik.pro.representation.systemdetails.repository.ISystemDetailsRepository
import org.kodein.di.TypeReference

class ISystemDetailsRepositoryTypeReference :
    TypeReference<ISystemDetailsRepository>()
