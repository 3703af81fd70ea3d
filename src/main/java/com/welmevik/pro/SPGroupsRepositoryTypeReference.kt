package com.welmevik.pro

import com.welmevik.pro.representation.servicepartnergroups.repository.SPGroupsRepository

import org.kodein.di.TypeReference

/**
 * [SPGroupsRepositoryTypeReference]  is internally used in Kodein DI manager
 * */
internal class SPGroupsRepositoryTypeReference: TypeReference<SPGroupsRepository>()
