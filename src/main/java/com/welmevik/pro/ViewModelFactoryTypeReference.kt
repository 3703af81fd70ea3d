package com.welmevik.pro

import com.welmevik.core.utils.di.ViewModelFactory

import org.kodein.di.TypeReference

/**
 * [ViewModelFactoryTypeReference]  is internally used in Kodein DI manager
 * */
internal class ViewModelFactoryTypeReference : TypeReference<ViewModelFactory>()
