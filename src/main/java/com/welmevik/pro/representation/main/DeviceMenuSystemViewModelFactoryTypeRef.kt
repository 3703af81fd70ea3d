package com.welmevik.pro.representation.main

import androidx.lifecycle.ViewModelProvider

import org.kodein.di.TypeReference

/**
 * Kodein type of [ViewModelProvider.Factory] for [DeviceMenuSystemViewModel].
 */
internal class DeviceMenuSystemViewModelFactoryTypeRef : TypeReference<ViewModelProvider.Factory>()
