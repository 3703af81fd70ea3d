package com.welmevik.pro

import com.welmevik.core.utils.services.appversion.AppVersionService

import org.kodein.di.TypeReference

/**
 * [AppVersionServiceTypeReference]  is internally used in Kodein DI manager
 * */
internal class AppVersionServiceTypeReference : TypeReference<AppVersionService>()
