package com.welmevik.pro

import com.welmevik.pro.representation.main.repository.MainRepository

import org.kodein.di.TypeReference

/**
 * [MainRepositoryTypeReference]  is internally used in Kodein DI manager
 * */
internal class MainRepositoryTypeReference : TypeReference<MainRepository>()
