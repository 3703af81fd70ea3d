/*
 * Subclass of TypeReference that lets TT capture IPartnerPrefManager as a generic type token.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager

import org.kodein.di.TypeReference

class IPartnerPrefManagerTypeRef : TypeReference<IPartnerPrefManager>()
