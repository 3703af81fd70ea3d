package com.welmevik.pro.representation.main

import com.welmevik.core.utils.services.appversion.IAppVersionService

import org.kodein.di.TypeReference

/**
 * Kodein type of [IAppVersionService].
 */
internal class AppVersionServiceTypeRef : TypeReference<IAppVersionService>()
