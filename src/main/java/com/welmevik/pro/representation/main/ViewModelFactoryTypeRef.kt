package com.welmevik.pro.representation.main

import androidx.lifecycle.ViewModelProvider

import org.kodein.di.TypeReference

/**
 * Kodein type of [ViewModelProvider.Factory].
 */
internal class ViewModelFactoryTypeRef : TypeReference<ViewModelProvider.Factory>()
