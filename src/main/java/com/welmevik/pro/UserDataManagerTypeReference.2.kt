package com.welmevik.pro

import com.welmevik.pro.utils.manager.UserDataManager

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [UserDataManager] for Kodein DI Manager
 */
internal class UserDataManagerTypeReference : TypeReference<UserDataManager>()
