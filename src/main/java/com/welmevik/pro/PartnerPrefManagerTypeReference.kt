/*
 * Captures the generic type IPartnerPrefManager as a Kodein TypeReference subclass.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import org.kodein.di.TypeReference

class PartnerPrefManagerTypeReference : TypeReference<IPartnerPrefManager>()
