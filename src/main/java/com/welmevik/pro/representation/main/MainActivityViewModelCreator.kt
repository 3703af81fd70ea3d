/*
 * Builds the main activity view model through an activity-scoped ViewModelProvider, whose factory
 * comes from the activity's Kodein container.
 */
package com.welmevik.pro.representation.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel

import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

/**
 * Creator for [MainActivityViewModel].
 */
internal class MainActivityViewModelCreator(private val activity: AppCompatActivity) : () -> Any {

    override operator fun invoke(): Any {
        // Fails with ClassCastException if the activity is not KodeinAware.
        val factory = (activity as KodeinAware).direct
            .Instance(TT(MainActivityViewModelFactoryTypeRef()))

        // Later calls on the same activity get the cached instance.
        return ViewModelProvider(activity, factory).get(MainActivityViewModel::class.java)
    }
}
