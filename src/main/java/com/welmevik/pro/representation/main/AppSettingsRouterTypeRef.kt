package com.welmevik.pro.representation.main

import com.welmevik.appsettings.utils.IAppSettingsRouter

import org.kodein.di.TypeReference

/**
 * Kodein type of [IAppSettingsRouter].
 */
internal class AppSettingsRouterTypeRef : TypeReference<IAppSettingsRouter>()
