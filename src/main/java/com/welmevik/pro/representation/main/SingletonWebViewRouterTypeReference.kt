/*
 * Kodein type token capturing IWebViewRouter through its generic supertype.
 */
package com.welmevik.pro.representation.main

import webview.utils.navigation.IWebViewRouter

class SingletonWebViewRouterTypeReference : 
        org.kodein.di.TypeReference<IWebViewRouter>()
