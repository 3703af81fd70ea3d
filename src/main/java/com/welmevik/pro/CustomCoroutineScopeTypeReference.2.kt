package com.welmevik.pro

import com.welmevik.core.utils.coroutine.CustomCoroutineScope

import org.kodein.di.TypeReference

/**
 * [CustomCoroutineScopeTypeReference]  is internally used in Kodein DI manager
 * */
internal class CustomCoroutineScopeTypeReference : TypeReference<CustomCoroutineScope>()
