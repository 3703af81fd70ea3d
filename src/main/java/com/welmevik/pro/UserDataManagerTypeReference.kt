/*
 * Captures the generic type IUserDataManager as a Kodein TypeReference subclass.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.user.IUserDataManager
import org.kodein.di.TypeReference

class UserDataManagerTypeReference : TypeReference<IUserDataManager>()
