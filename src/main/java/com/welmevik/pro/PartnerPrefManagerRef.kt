/*
 * Kodein TypeReference subclass that keeps the IPartnerPrefManager type available at runtime.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import org.kodein.di.TypeReference

internal class PartnerPrefManagerRef : TypeReference<IPartnerPrefManager>()
