/*
 * Kodein type token capturing MainActivity through its generic supertype.
 */
package com.welmevik.pro.representation.main

class SingletonMainActivityTypeReference : 
        org.kodein.di.TypeReference<MainActivity>()
