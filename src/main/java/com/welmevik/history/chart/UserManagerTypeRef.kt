/*
 * Kodein type token that keeps IUserManager as its generic superclass argument.
 */
package com.welmevik.history.chart

import com.welmevik.core.utils.manager.user.IUserManager
import org.kodein.di.TypeReference

@PublishedApi
internal class UserManagerTypeRef : TypeReference<IUserManager>()
