package com.welmevik.pro.representation.main

import com.welmevik.core.utils.manager.user.IUserManager

import org.kodein.di.TypeReference

/**
 * Kodein type of [IUserManager].
 */
internal class UserManagerTypeRef : TypeReference<IUserManager>()
