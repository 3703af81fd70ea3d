/*
 * Type token for Any, letting Kodein read the full type at runtime.
 */
package com.welmevik.pro.representation.main

class BindAnyTypeReference : 
        org.kodein.di.TypeReference<Any>()
