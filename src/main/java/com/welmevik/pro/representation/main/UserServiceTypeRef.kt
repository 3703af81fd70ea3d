package com.welmevik.pro.representation.main

import com.welmevik.core.utils.services.user.IUserService

import org.kodein.di.TypeReference

/**
 * Kodein type of [IUserService].
 */
internal class UserServiceTypeRef : TypeReference<IUserService>()
