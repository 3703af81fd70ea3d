/*
 * IUserManager type token, used by the AppVersionService, MenuUnitConverter and
 * SPManagementRepository factories.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.user.IUserManager

import org.kodein.di.TypeReference

class IUserManagerTypeRef : TypeReference<IUserManager>()
