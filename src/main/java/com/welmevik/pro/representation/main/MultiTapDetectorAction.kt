/*
 * Opens the feature flags dialog, passing four local feature names, each paired with a Boolean.
 * The dialog is shown as non-cancelable on the activity's fragment manager.
 */
package com.welmevik.pro.representation.main

import androidx.fragment.app.DialogFragment

import featureflags.props.FeatureName
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName
import featureflags.view.FeatureFlagsFragment

/**
 * Action run on repeated taps: shows the feature flags dialog.
 */
internal class MultiTapDetectorAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // AppVersion and Environment map to false, while ThemeProps and SparePartsBarcodeScanning
        // map to true.
        val map = hashMapOf(
            FeatureName(getFeatureName(LocalFeatureName.AppVersion)) to false,
            FeatureName(getFeatureName(LocalFeatureName.Environment)) to false,
            FeatureName(getFeatureName(LocalFeatureName.ThemeProps)) to true,
            FeatureName(getFeatureName(LocalFeatureName.SparePartsBarcodeScanning)) to true
        )
        val value: DialogFragment = FeatureFlagsFragment.newInstance(map)
        value.isCancelable = false
        // The null tag adds the fragment without a tag.
        value.show(activity.supportFragmentManager, null)
    }
}
