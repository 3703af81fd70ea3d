/*
 * Subclass captures GroupManager's generic type so Kodein can resolve it.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.group.GroupManager

import org.kodein.di.TypeReference

internal class GroupManagerTypeReference : TypeReference<GroupManager>()
