/*
 * Creates the VerifyEmailViewModel by taking a ViewModelProvider.Factory from the activity's
 * Kodein container and passing it to ViewModelProvider, which returns the instance already held by
 * the activity's store, if one exists.
 */
package com.welmevik.pro.representation.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModel

import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.direct

/**
 * VerifyEmailViewModelCreator, Responsible for ViewModel initialization and creation.
 */
class VerifyEmailViewModelCreator(
    private val activity: AppCompatActivity
) : Function0<VerifyEmailViewModel?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): VerifyEmailViewModel {
        // The activity must implement KodeinAware or this cast throws; the factory is looked up by
        // the supertype of VerifyEmailViewModelTypeReference.
        val viewModelFactory: ViewModelProvider.Factory = (activity as KodeinAware).direct
            .Instance(TT(VerifyEmailViewModelTypeReference().superType) as TypeToken<ViewModelProvider.Factory>)

        val verifyEmailViewModel =
            ViewModelProvider(activity, viewModelFactory)[VerifyEmailViewModel::class.java]

        return verifyEmailViewModel
    }
}
