/*
 * Another IFAQRouter type token, letting Kodein capture the interface type.
 */
package com.welmevik.pro.representation.main

import com.welmevik.faq.utils.navigation.IFAQRouter

class SingletonFaqRouterTypeReference : 
        org.kodein.di.TypeReference<IFAQRouter>()
