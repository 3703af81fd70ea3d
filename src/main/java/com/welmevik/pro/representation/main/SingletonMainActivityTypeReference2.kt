package com.welmevik.pro.representation.main

/**
 * Kodein type token for MainActivity, one per separate singleton binding.
 */
class SingletonMainActivityTypeReference2 : 
        org.kodein.di.TypeReference<MainActivity>()
