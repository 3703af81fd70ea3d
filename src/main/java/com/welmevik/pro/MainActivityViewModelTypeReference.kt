package com.welmevik.pro

import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel

import org.kodein.di.TypeReference

/**
 * [MainActivityViewModelTypeReference]  is internally used in Kodein DI manager
 * */
internal class MainActivityViewModelTypeReference : TypeReference<MainActivityViewModel>()
