package com.welmevik.pro

import com.welmevik.pro.representation.spareparts.viewmodel.SparePartsViewModel

import org.kodein.di.TypeReference

/**
 * [SparePartsViewModelTypeReference] is internally used in Kodein DI manager
 * */
internal class SparePartsViewModelTypeReference : TypeReference<SparePartsViewModel>()
