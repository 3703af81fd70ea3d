/*
 * Kodein type token that carries IAppSettingsRouter as its generic supertype argument.
 */
package com.welmevik.pro.representation.main

import com.welmevik.appsettings.utils.IAppSettingsRouter

class BindAppSettingsRouterTypeReference : 
        org.kodein.di.TypeReference<IAppSettingsRouter>()
