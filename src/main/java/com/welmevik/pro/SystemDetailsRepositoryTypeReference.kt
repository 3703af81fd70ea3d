package com.welmevik.pro

import com.welmevik.pro.representation.systemdetails.repository.SystemDetailsRepository

import org.kodein.di.TypeReference

/**
 * [SystemDetailsRepositoryTypeReference]  is internally used in Kodein DI manager
 * */
internal class SystemDetailsRepositoryTypeReference: TypeReference<SystemDetailsRepository>()
