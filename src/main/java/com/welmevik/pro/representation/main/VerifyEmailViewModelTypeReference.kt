package com.welmevik.pro.representation.main

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

/**
 * Kodein type of [ViewModelProvider.Factory] for [com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModel].
 */
internal class VerifyEmailViewModelTypeReference : TypeReference<ViewModelProvider.Factory>()
