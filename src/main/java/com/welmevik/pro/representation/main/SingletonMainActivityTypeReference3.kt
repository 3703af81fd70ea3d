package com.welmevik.pro.representation.main

/**
 * Kodein type token for MainActivity, one per separate singleton binding.
 */
class SingletonMainActivityTypeReference3 : 
        org.kodein.di.TypeReference<MainActivity>()
