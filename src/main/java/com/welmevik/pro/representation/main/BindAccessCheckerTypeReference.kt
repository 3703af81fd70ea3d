/*
 * Captures IAccessChecker as a Kodein type token, keeping the generic type at runtime.
 */
package com.welmevik.pro.representation.main

import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker

class BindAccessCheckerTypeReference : 
        org.kodein.di.TypeReference<IAccessChecker>()
