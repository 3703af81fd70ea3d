/*
 * Looks up a creator function for a view model class and wraps that lookup in a lazy property on
 * the activity. The lookup runs on the first read of the property, so an unlisted class throws
 * IllegalArgumentException only then. The creator's result is then cast unchecked to the requested
 * type.
 */
package com.welmevik.pro.representation.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModel
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModel
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel

/**
 * Activity-scoped view model delegate: on first read the view model is created by the creator
 * written for its class, from the activity's Kodein factory.
 */
internal inline fun <reified VM : ViewModel> AppCompatActivity.viewModelCreator(): Lazy<VM> =
    lazy { viewModelCreatorFor(VM::class.java, this).invoke() as VM }

/**
 * The creator for one view model class; a class without a creator is a programming error.
 */
internal fun viewModelCreatorFor(viewModelClass: Class<*>, activity: AppCompatActivity): () -> Any? =
    when (viewModelClass) {
        // Matching is by exact class equality, so a subclass of a listed view model falls through
        // to the else branch.
        MainActivityViewModel::class.java -> MainActivityViewModelCreator(activity)
        DeviceMenuSystemViewModel::class.java -> DeviceMenuSystemViewModelCreator(activity)
        AppSettingsViewModel::class.java -> AppSettingsViewModelCreator(activity)
        VerifyEmailViewModel::class.java -> VerifyEmailViewModelCreator(activity)
        else -> throw IllegalArgumentException("No view model creator for $viewModelClass")
    }
