/*
 * Concrete TypeReference subclass so Kodein can key bindings on IPartnerPrefManager.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import org.kodein.di.TypeReference

class PartnerPrefManagerTypeRef : TypeReference<IPartnerPrefManager>()
