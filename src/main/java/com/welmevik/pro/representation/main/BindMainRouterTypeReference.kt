/*
 * Kodein type token holding IMainRouter as the captured type argument.
 */
package com.welmevik.pro.representation.main

import com.welmevik.pro.utils.navigation.main.IMainRouter

class BindMainRouterTypeReference : 
        org.kodein.di.TypeReference<IMainRouter>()
