/*
 * Kodein type token for the concrete MainRouter class, not the IMainRouter interface.
 */
package com.welmevik.pro.representation.main

import com.welmevik.pro.utils.navigation.main.MainRouter

class SingletonMainRouterTypeReference : 
        org.kodein.di.TypeReference<MainRouter>()
