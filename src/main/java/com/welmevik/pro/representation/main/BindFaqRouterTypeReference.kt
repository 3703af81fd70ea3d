/*
 * Type token that lets Kodein key a binding on IFAQRouter.
 */
package com.welmevik.pro.representation.main

import com.welmevik.faq.utils.navigation.IFAQRouter

class BindFaqRouterTypeReference : 
        org.kodein.di.TypeReference<IFAQRouter>()
