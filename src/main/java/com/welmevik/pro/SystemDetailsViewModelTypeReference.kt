package com.welmevik.pro

import com.welmevik.pro.representation.systemdetails.viewmodel.SystemDetailsViewModel

import org.kodein.di.TypeReference

/**
 * [SystemDetailsViewModelTypeReference]  is internally used in Kodein DI manager
 * */
internal class SystemDetailsViewModelTypeReference: TypeReference<SystemDetailsViewModel>()
