/*
 * Kodein TypeReference subclass that keeps the IUserDataManager type available at runtime.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.user.IUserDataManager
import org.kodein.di.TypeReference

internal class UserDataManagerRef : TypeReference<IUserDataManager>()
