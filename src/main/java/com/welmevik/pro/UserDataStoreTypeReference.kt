package com.welmevik.pro

import com.welmevik.core.utils.services.user.UserDataStore

import org.kodein.di.TypeReference

/**
 * Internal class that holds the type reference of [UserDataStore] for Kodein DI Manager
 */
internal class UserDataStoreTypeReference : TypeReference<UserDataStore>()
