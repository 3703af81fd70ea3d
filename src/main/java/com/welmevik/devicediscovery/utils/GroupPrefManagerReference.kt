/*
 * Captures IGroupPrefManager as a generic supertype so the repository factory can build its type
 * token.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.core.utils.manager.group.IGroupPrefManager
import org.kodein.di.TypeReference

internal class GroupPrefManagerReference : TypeReference<IGroupPrefManager>()
