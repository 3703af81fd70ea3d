/*
 * Captures IWebViewRouter as a type token for Kodein lookups.
 */
package com.welmevik.pro.representation.main

import webview.utils.navigation.IWebViewRouter

class BindWebViewRouterTypeReference : 
        org.kodein.di.TypeReference<IWebViewRouter>()
