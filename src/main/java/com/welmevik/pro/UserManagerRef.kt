/*
 * Kodein TypeReference subclass that keeps the IUserManager type available at runtime.
 */
package com.welmevik.pro

import com.welmevik.core.utils.manager.user.IUserManager
import org.kodein.di.TypeReference

internal class UserManagerRef : TypeReference<IUserManager>()
