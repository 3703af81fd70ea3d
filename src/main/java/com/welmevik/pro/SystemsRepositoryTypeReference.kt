package com.welmevik.pro

import com.welmevik.pro.representation.systems.repository.SystemsRepository

import org.kodein.di.TypeReference

/**
 * [SystemsRepositoryTypeReference]  is internally used in Kodein DI manager
 * */
internal class SystemsRepositoryTypeReference: TypeReference<SystemsRepository>()
